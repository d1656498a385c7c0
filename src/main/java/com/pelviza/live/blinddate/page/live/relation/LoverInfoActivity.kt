/*
 * Shows the lover relation of the user whose id comes from the launch Intent, and lets either
 * partner dissolve it. loadData asks ViewModelUser for the relation by that id. observeData sends
 * the loverStatus result to renderLoverStatus, which stores it and fills the initiator (from) and
 * acceptor (to) halves of the layout. It sends relieveLoveResult to onUnbindResult, which blanks
 * the partner's slot. The unbind and avatar click handlers read the stored relation, so they do
 * nothing until a first status arrives; the page registers with ActivityStackManager in
 * parseIntent and leaves it in onDestroy.
 */
package com.pelviza.live.blinddate.page.live.relation

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityLoverInfoBinding
import com.pelviza.live.blinddate.entity.lover.LoverStatus
import com.pelviza.live.blinddate.page.mine.UserHomeActivity
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.ActivityNavigator
import unnamed.ActivityStackManager
import unnamed.DefaultAvatarResolver
import unnamed.DialogHelper
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.disable
import unnamed.enable
import unnamed.gone
import unnamed.click
import unnamed.show
import unnamed.HttpClient

/**
 * 情侣信息页面
 */
class LoverInfoActivity :
    CommonActivity<ActivityLoverInfoBinding, ViewModelUser>(ActivityLoverInfoBinding::inflate) {

    /**
     * This is the only entry point: it packs the target user id into the extras under KEY_USER_ID,
     * which parseIntent reads back.
     */
    companion object Launcher {
        private const val KEY_USER_ID = "key_user_id"

        fun start(activity: Activity, uid: String) {
            ActivityNavigator.start(activity, LoverInfoActivity::class.java, Bundle().apply {
                putString(KEY_USER_ID, uid)
            })
        }
    }

    /**
     * Stays empty until parseIntent runs; an empty value makes the page finish.
     */
    private var targetUid: String = ""
    /**
     * Holds the last relation delivered by the ViewModel; it is null until the first result, and
     * while null the unbind and avatar click handlers do nothing.
     */
    private var loverStatus: LoverStatus? = null
    /**
     * Keeps the initiator's sex from the last render so an empty acceptor slot can show a matching
     * default avatar; it stays "0" while no initiator is bound.
     */
    private var initiatorSex: String = "0"

    override fun configureToolbar(builder: BarView.Builder): BarView.Builder {
        // Uses the "my" title when the viewed id equals the logged-in id; renderLoverStatus may
        // later overwrite the title text once both sides are bound.
        builder.setTitle(if (targetUid == UserInfoManager.loadUserId()) {
            getString(R.string.page_title_my_lover_info)
        } else {
            getString(R.string.page_title_his_lover_info)
        })
        return builder
    }

    override fun observeData() {
        viewModel.loverStatus.observe(this) {
            renderLoverStatus(it)
        }
        viewModel.relieveLoveResult.observe(this) {
            onUnbindResult(it)
        }
    }

    override fun parseIntent(): Boolean {
        ActivityStackManager.getInstance().add(this)
        // A missing extra becomes "", so the empty check below covers both an absent and an empty
        // id.
        targetUid = intent.getStringExtra(KEY_USER_ID) ?: ""
        if (targetUid.isEmpty()) {
            ToastUtils2.show("参数异常")
            finishPage()
        }
        return super.parseIntent()
    }

    override fun bindClickListeners() {
        // Opens the rule page on the HTTP client's base URL, passing the current user token as a
        // query parameter.
        binding.tvRule.click {
            WebViewActivity.start(
                this, "${HttpClient.get().baseUrl}h5/agreement/loveRule.html?userToken=${UserInfoManager.loadUserToken()}", ""
            )
        }
        // Only a stored relation with a non-empty loveId can be dissolved. The current user's role
        // picks the flow: the initiator gets a plain confirm and the acceptor a paid confirmation.
        // A user who is neither gets no dialog.
        binding.tvUnbind.click {
            // 解除关系
            loverStatus?.let { ls ->
                if (ls.loveId.isNotEmpty()) {
                    val initiator = loverStatus!!.initiator
                    val acceptor = loverStatus!!.acceptor
                    if (initiator.userId.isNotEmpty() && initiator.userId == UserInfoManager.loadUserId()) {
                        // 发起者解绑
                        DialogHelper.showConfirmDialog(
                            this,
                            "确认与 TA 解除情侣关系?",
                            "解除绑定"
                        ) {
                            viewModel.relieveLove(loverStatus!!.loveId)
                        }
                    } else if (acceptor.userId.isNotEmpty() && acceptor.userId == UserInfoManager.loadUserId()) {
                        // 接受者解除关系，需要付一定花费
                        val amount = "${ls.releasePrice} 玫瑰"

                        // Prefers the initiator's goodUserId when it is non-empty; for example,
                        // goodUserId "" and userId "123" shows "ID 123".
                        val uid = initiator.goodUserId.ifEmpty { initiator.userId }

                        // The dialog can't be cancelled, so the acceptor must tap cancel or the
                        // paid unbind, whose label shows releasePrice with the rose unit.
                        val dialog = AlertDialog.Builder(this).apply {
                            setContentView(R.layout.dialog_pay_unbind_lover)
                            setCancelable(false)

                            setText(R.id.tvNickName, initiator.nickName)
                            setText(R.id.tvUid, StringFormatUtil.format("ID %s", uid))
                            setText(R.id.tvOk, "解除($amount)")

                            setOnClickListener(R.id.tvCancel) { _, dialog ->
                                dialog.dismiss()
                            }
                            // Reads loverStatus again at click time, so a status rendered while
                            // the dialog was open supplies the loveId.
                            setOnClickListener(R.id.tvOk) { _, dialog ->
                                dialog.dismiss()
                                viewModel.relieveLove(loverStatus!!.loveId)
                            }
                        }.create()

                        val headView = dialog.getView(R.id.headView) as HeadView
                        // Falls back to a default avatar chosen by the initiator's sex when there
                        // is no avatar URL.
                        if (initiator.avatarUrl.isNotEmpty()) {
                            initiator.avatarUrl.let { headView.setHeadUrl(it) }
                        } else {
                            initiator.sex.let { headView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(it)) }
                        }

                        dialog.show()
                    }
                }
            }
        }

        // Tapping either avatar opens that party's home page, but only when a relation is stored
        // and that side has a user id.
        binding.fromHeadView.click {
            loverStatus?.let {
                val userId = it.initiator.userId
                if (userId.isNotEmpty()) {
                    UserHomeActivity.start(userId, this, true)
                }
            }
        }
        binding.toHeadView.click {
            loverStatus?.let {
                val userId = it.acceptor.userId
                if (userId.isNotEmpty()) {
                    UserHomeActivity.start(userId, this, true)
                }
            }
        }
    }

    /**
     * 渲染情侣关系数据
     */
    private fun renderLoverStatus(status: LoverStatus) {
        // Stored first so the click handlers and onUnbindResult act on this latest status.
        loverStatus = status

        val initiator = status.initiator
        // The initiator counts as unbound only when both ids are empty; the ID text is then shown
        // but blank, and the uid container is hidden.
        if (initiator.userId.isEmpty() && initiator.goodUserId.isEmpty()) {
            // 未绑定
            binding.containerFromUid.gone()
            binding.tvFromId.show()
            binding.tvFromId.text = ""
        } else {
            binding.fromHeadView.setHeadUrlAndStrokeRes(initiator.avatarUrl, getLevelAvatarRes(status.level))
            binding.tvFromName.text = initiator.nickName
            initiatorSex = initiator.sex
            binding.containerFromUid.show()
            // A good-uid image replaces the plain ID text; the other branch clears the image by
            // passing an empty string.
            if (initiator.goodUserIdImageUrl.isNotEmpty()) {
                // 有好uid
                binding.tvFromId.gone()
                binding.fromGoodUserView.setupDataBigSize(initiator.goodUserIdImageUrl)
                binding.tvFromId.text = ""
            } else {
                // 普通id
                binding.tvFromId.show()
                binding.fromGoodUserView.setupDataBigSize("")
                binding.tvFromId.text = "ID：${initiator.userId}"
            }
        }
        val acceptor = status.acceptor
        // Unlike the initiator, the acceptor slot is judged by userId alone. An empty slot shows a
        // placeholder name and a default avatar chosen from initiatorSex, which is set just above,
        // plus the level frame.
        if (acceptor.userId.isEmpty()) {
            // 待绑定
            binding.containerToUid.gone()

            binding.tvToName.text = "虚位以待"
            binding.tvToId.text = ""
            binding.toHeadView.setHeadAndStrokeRes(DefaultAvatarResolver.getDefaultAvatar(initiatorSex), getLevelAvatarRes(status.level))
        } else {
            binding.toHeadView.setHeadUrlAndStrokeRes(acceptor.avatarUrl, getLevelAvatarRes(status.level))
            binding.tvToName.text = acceptor.nickName
            binding.containerToUid.show()
            if (acceptor.goodUserIdImageUrl.isNotEmpty()) {
                // 有好uid
                binding.tvToId.gone()
                binding.toGoodUserView.setupDataBigSize(acceptor.goodUserIdImageUrl)
                binding.tvToId.text = ""
            } else {
                // 普通id
                binding.tvToId.show()
                binding.toGoodUserView.setupDataBigSize("")
                binding.tvToId.text = "ID：${acceptor.userId}"
            }
        }
        // The unbind button appears only when both sides are bound and the current user is one of
        // them. An outsider gets the "TA的情侣" title and no button, and a half-bound relation also
        // hides it.
        if (initiator.userId.isNotEmpty() && acceptor.userId.isNotEmpty()) {
            // 当前用户是关系中的一方时才显示解除按钮
            if (initiator.userId == UserInfoManager.loadUserId() || acceptor.userId == UserInfoManager.loadUserId()) {
                // 显示解除按钮
                barView?.titleView?.text = "我的情侣"
                binding.tvUnbind.show()
                // While the status is "RELIEVELOVING", the button stays visible but disabled and
                // selected, so a second request can't be made.
                if (status.loveStatus == "RELIEVELOVING") {
                    binding.tvUnbind.disable()
                    binding.tvUnbind.isSelected = true
                } else {
                    binding.tvUnbind.enable()
                    binding.tvUnbind.isSelected = false
                }
                // The current user's own name becomes "我". This overwrites the nicknames set
                // above, which is why these checks come last.
                if (initiator.userId == UserInfoManager.loadUserId()) {
                    binding.tvFromName.text = "我"
                }
                if (acceptor.userId == UserInfoManager.loadUserId()) {
                    binding.tvToName.text = "我"
                }
            } else {
                barView?.titleView?.text = "TA的情侣"
                binding.tvUnbind.gone()
            }
        } else {
            binding.tvUnbind.gone()
        }
    }

    /**
     * 等级头像框
     */
    fun getLevelAvatarRes(level: String): Int = when (level) {
        "1" -> R.drawable.lover_avatar_stroke_level1
        "2" -> R.drawable.lover_avatar_stroke_level2
        "3" -> R.drawable.lover_avatar_stroke_level3
        else -> 0
    }

    /**
     * Resets the button to enabled and unselected before hiding it, so a later render starts from
     * a known state. It then reports success, clears the stored lover nickname and blanks the
     * partner's slot.
     */
    private fun onUnbindResult(result: Boolean?) {
        // 解绑结果
        binding.tvUnbind.isSelected = false
        binding.tvUnbind.enable()
        binding.tvUnbind.gone()
        ToastUtils2.show("解除绑定成功")
        UserInfoManager.setLoverNickName("")
        loverStatus?.let {
            val initiator = it.initiator
            val acceptor = it.acceptor
            // If the current user is the initiator, the acceptor slot is blanked with a default
            // avatar from the current user's own sex and no frame (0); if they are the acceptor,
            // the initiator slot is blanked instead. The stored loverStatus is left as it was.
            if (initiator.userId.isNotEmpty() && initiator.userId == UserInfoManager.loadUserId()) {
                binding.toHeadView.setHeadAndStrokeRes(DefaultAvatarResolver.getDefaultAvatar(UserInfoManager.getSex()), 0)
                binding.tvToName.text = "虚位以待"
                binding.tvToId.text = ""
                binding.containerToUid.gone()
                binding.toGoodUserView.setupDataBigSize("")
            } else if (acceptor.userId.isNotEmpty() && acceptor.userId == UserInfoManager.loadUserId()) {
                binding.fromHeadView.setHeadAndStrokeRes(DefaultAvatarResolver.getDefaultAvatar(UserInfoManager.getSex()), 0)
                binding.tvFromName.text = "虚位以待"
                binding.tvFromId.text = ""
                binding.containerFromUid.gone()
                binding.fromGoodUserView.setupDataBigSize("")
            }
        }
    }

    override fun loadData() {
        // Queries by targetUid; the answer arrives through the loverStatus observer.
        viewModel.searchLoverStatus(targetUid)
    }

    override fun createViewModel(): ViewModelUser =
        ViewModelProvider(this).get(ViewModelUser::class.java)

    override fun onDestroy() {
        // Pairs with the add in parseIntent.
        ActivityStackManager.getInstance().remove(this)
        super.onDestroy()
    }
}
