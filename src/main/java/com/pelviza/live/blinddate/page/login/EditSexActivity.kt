/*
 * Collects the user's sex and nickname and saves both as the last setup step before opening the
 * main screen. The nickname is first taken from the stored user info and can be replaced by
 * tapping the nickname row. That tap spins an icon and asks the view model for a generated name,
 * which arrives through observeViewModel. Each change to sex or nickname goes through
 * updateConfirmButton, so the confirm button's state follows both fields. Confirming sends one
 * user-info update whose subscription is kept so onDestroy can dispose of it together with the
 * animator.
 */
package com.pelviza.live.blinddate.page.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.databinding.ActivityEditSexBinding
import com.pelviza.live.blinddate.page.MainActivity
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.Disposable
import androidx.lifecycle.ViewModelProvider
import unnamed.ActivityNavigator
import unnamed.ApiException
import unnamed.DateUtils
import unnamed.EditUserInfoHelper
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

class EditSexActivity : CommonActivity<ActivityEditSexBinding, ViewModelLogin>(ActivityEditSexBinding::inflate) {

    /**
     * Set in doOnSubscribe so that onDestroy can cancel an update still in flight.
     */
    private var requestDisposable: Disposable? = null
    /**
     * Built on the first nickname tap and reused after that.
     */
    private var rotationAnimator: ObjectAnimator? = null
    private val ageOptions = ArrayList<String>()
    private val educationOptions = ArrayList<String>()
    /**
     * Empty until a sex row is tapped; the male row stores "1" and the female row "2".
     */
    private var sex: String = ""
    private var nickName = ""
    override fun initData() {

        initOptions()

        val todayUserInfo = UserInfoManager.getUserInfo()
        todayUserInfo?.let {
            mBinding.nickNameText.text = it.nickName
            nickName = it.nickName
            updateConfirmButton()
        }

        // Clears the selected look from the layout; sex is still empty here, so the button must
        // not look active.
        mBinding.tvConfirm.isSelected=false
        MobclickAgent.onEventObject(this,"event_pageSelectSex", hashMapOf<String, Any>("fjTime" to DateUtils.getFjStaticTime()))
    }

    override fun createViewModel(): ViewModelLogin {
        return ViewModelProvider(this).get(ViewModelLogin::class.java)
    }

    private fun initOptions() {
        // Fills ages 18 to 70; until excludes 71, giving 53 entries.
        for (i in 18 until 71) {
            ageOptions.add(i.toString())
        }
        educationOptions.add("高中及以下")
        educationOptions.add("大专")
        educationOptions.add("本科")
        educationOptions.add("硕士以上")
    }

    // The confirm button is only active once both a sex and a nickname are set
    private fun updateConfirmButton() {
        if (sex.isNotEmpty() && nickName.isNotEmpty()) {
            mBinding.tvConfirm.isSelected = true
            ViewUtils.enable(mBinding.tvConfirm)
        } else {
            mBinding.tvConfirm.isSelected = false
            ViewUtils.disable(mBinding.tvConfirm)
        }
    }

    override fun onDestroy() {
        requestDisposable?.dispose()
        rotationAnimator?.cancel()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Spins the icon and asks the view model for a generated nickname
        ViewUtils.click(mBinding.nickContainer) {
            // The animator is built lazily so that the listener below is attached only once.
            if (rotationAnimator == null) {
                rotationAnimator = ObjectAnimator.ofFloat(mBinding.nextIcon, "rotation", 0f, 360f).apply {
                    duration = 300
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            // The nickname request fires at the start of the spin, so each started
                            // spin makes exactly one request.
                            mViewModel.generateNickname()
                        }

                        override fun onAnimationEnd(animation: Animator) {}
                    })
                }
            }
            rotationAnimator?.let {
                // Taps during the 300 ms spin are ignored, so quick repeated taps cannot queue
                // extra nickname requests.
                if (!it.isRunning) {
                    it.start()
                }
            }
        }

        // Both sex rows set all three of their own views and clear the other row's three views, so
        // only one sex ever shows as selected.
        ViewUtils.click(mBinding.sexMaleContainer) {
            sex = "1"
            mBinding.maleIcon.isSelected = true
            mBinding.sexMaleContainer.isSelected = true
            mBinding.maleTextIcon.isSelected = true
            mBinding.femaleIcon.isSelected = false
            mBinding.sexFemaleContainer.isSelected = false
            mBinding.femaleTextIcon.isSelected = false
            updateConfirmButton()
        }

        ViewUtils.click(mBinding.sexFemaleContainer) {
            sex = "2"
            mBinding.femaleIcon.isSelected = true
            mBinding.sexFemaleContainer.isSelected = true
            mBinding.femaleTextIcon.isSelected = true
            mBinding.maleIcon.isSelected = false
            mBinding.sexMaleContainer.isSelected = false
            mBinding.maleTextIcon.isSelected = false
            updateConfirmButton()
        }

        ViewUtils.click(mBinding.tvConfirm) {
            if (nickName.isEmpty()) {
                ToastUtils2.show("昵称不能为空!")
                return@click
            }

            // Logged after the nickname check but before the sex check, so a tap with no sex
            // chosen is still counted.
            MobclickAgent.onEventObject(this@EditSexActivity,"event_selectSex", hashMapOf<String, Any>("fjTime" to DateUtils.getFjStaticTime()))
            if (sex.isEmpty()) {
                ToastUtils2.show("性别不能为空!")
                return@click
            }

            showLoading()
            val editUserInfoHelper = EditUserInfoHelper.create()
            editUserInfoHelper.setNickName(nickName)
            editUserInfoHelper.setSex(sex)
            // Capturing the disposable here lets onDestroy cut off the callbacks below if the page
            // closes mid-request.
            editUserInfoHelper.updateUserInfo().doOnSubscribe {
                requestDisposable = it
            }.subscribe({
                ToastUtils2.show("资料已修改!")
                hideLoading()
                ActivityNavigator.start(this@EditSexActivity,MainActivity::class.java)
                finishPage()
            }, {
                hideLoading()
                // The generic failure text is used only when the error has no message and is not
                // an ApiException; every other error shows its own message.
                if (it.message == null && it !is ApiException) {
                    ToastUtils2.show("资料修改失败!")
                } else {
                    ToastUtils2.show(it.message)
                }
            })
        }
    }

    override fun observeViewModel() {
        mViewModel.getGenerateNicknameLiveData().observe(this) {
            // A null or empty generated name is ignored, so the current nickname and button state
            // stay as they are.
            if (!it.nickName.isNullOrEmpty()) {
                mBinding.nickNameText.text = it.nickName
                nickName = it.nickName
                updateConfirmButton()
            }
        }
    }
}
