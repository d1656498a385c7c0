/*
 * Runs the account cancellation page. The cancel button starts disabled and counts down before it
 * can be tapped. A tap leads through two confirmation dialogs to the view model's cancel request,
 * and a result from that request logs the user out. The countdown subscription is kept in a field
 * so onDestroy can stop it, and the view model comes from the activity's ViewModelProvider.
 */
package com.pelviza.live.blinddate.page.setting

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityAccountCancelBinding
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.umeng.analytics.MobclickAgent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import unnamed.LoginManager
import unnamed.DateUtils
import unnamed.DialogHelper
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

/**
 * 注销账号页面
 */
class AccountCancelActivity :
    CommonActivity<ActivityAccountCancelBinding, ViewModelUser>(AccountCancelBindingInflater) {

    object AccountCancelBindingInflater : (LayoutInflater) -> ActivityAccountCancelBinding {
        override fun invoke(inflater: LayoutInflater): ActivityAccountCancelBinding {
            return ActivityAccountCancelBinding.inflate(inflater)
        }
    }

    /**
     * Set when the countdown subscribes, and disposed in onDestroy so countdown callbacks stop
     * touching the binding once the page is gone.
     */
    private var countdownDisposable: Disposable? = null

    override fun initBarView(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_account_cancel))
        return builder
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        ViewUtils.disable(mBinding.tvLogout)
        // isSelected mirrors the enabled state: it is false during the countdown and is set true
        // together with enable when the countdown completes.
        mBinding.tvLogout.isSelected = false
        // Emits 0 to 14, the first at once and then one per second, so the label reads 15s down to
        // 1s. The completion block then enables the button about 14 seconds after the page opens.
        Observable.intervalRange(0, 15, 0, 1, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { countdownDisposable = it }
            .subscribe({
                mBinding.tvLogout.text = StringFormatUtil.format(
                    "申请注销（%ss）", (15 - it)
                )
            }, {

            }, {
                ViewUtils.enable(mBinding.tvLogout)
                mBinding.tvLogout.isSelected = true
                mBinding.tvLogout.text = "申请注销"
            })
    }

    override fun initListener() {
        ViewUtils.click(mBinding.tvLogout) {
            // Cancellation needs two confirmations in a row: the first explains the
            // re-registration wait, and only the second's confirm calls userCancel.
            DialogHelper.showConfirmDialog(
                context = this,
                content = "第一次注销要2个月以后手机号码、身份证、微信才能重新注册使用；第二次注销需要3个月才能使用",
                title = "提示",
                onConfirm = {
                    DialogHelper.showConfirmDialog(
                        context = this,
                        content = "您确认要注销吗？注销所有资料全部销毁不能再找回，包括剩余的玫瑰和现金都会销毁",
                        title = "注销提示",
                        onConfirm = { mViewModel.userCancel() }
                    )
                }
            )

            // The analytics event sits outside both onConfirm callbacks, so it is recorded on
            // every tap, whatever the user chooses in the dialogs.
            val map: MutableMap<String, Any?> = HashMap()
            map["fjTime"] = DateUtils.getFjStaticTime()
            map["uid"] = UserInfoManager.loadUserId()
            map["sex"] = UserInfoManager.getSex()
            MobclickAgent.onEventObject(this, "event_accountCancel", map)
        }
    }

    override fun initObserver() {
        // Any emission counts as success: it shows a toast and logs out with finishing requested,
        // without checking the emitted value.
        mViewModel.userCancelResult.observe(this) {
            ToastUtils2.show("注销成功")
            LoginManager.instance.logout(
                needMessage = true,
                finish = true
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownDisposable?.dispose()
    }

    override fun createViewModel(): ViewModelUser {
        return ViewModelProvider(this).get(ViewModelUser::class.java)
    }
}
