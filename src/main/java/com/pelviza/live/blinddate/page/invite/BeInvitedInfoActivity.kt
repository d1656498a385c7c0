/*
 * Shows the current user's inviter and lets them open a private chat with that person. The inviter
 * is loaded on start and again on each pull to refresh. The observer draws the avatar, nickname
 * and ID, and it copies the inviter's id and nickname into fields that the chat button reads
 * later.
 */
package com.pelviza.live.blinddate.page.invite

import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityBeInvitedInfoBinding
import unnamed.ConversationLauncher
import unnamed.DefaultAvatarResolver
import unnamed.StringFormatUtil
import unnamed.ViewUtils

class BeInvitedInfoActivity :
    CommonActivity<ActivityBeInvitedInfoBinding, ViewModelInviteShare>(ActivityBeInvitedInfoBinding::inflate) {

    /**
     * Stays empty until the first inviter result arrives, so a chat tap before loading finishes
     * does nothing.
     */
    private var inviterUserId = ""
    private var inviterNickName = ""

    // No chat is opened for an inviter with this id
    private val systemUserId = "20000"

    override fun createViewModel(): ViewModelInviteShare {
        return ViewModelProvider(this).get(ViewModelInviteShare::class.java)
    }

    override fun initData() {
        reloadInviter()
    }

    override fun setupToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_be_invite))
        builder.setShowBack(false)
        return builder
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener { reloadInviter() }
        ViewUtils.click(mBinding.ivChat) {
            // Both checks must pass: an id must have been loaded, and it must differ from
            // systemUserId.
            if (inviterUserId.isNotEmpty() && systemUserId != inviterUserId) {
                ConversationLauncher.openPrivateConversation(this, inviterUserId, inviterNickName)
            }
        }
    }

    override fun observeViewModel() {
        // This observer and the inviter observer both stop the spinner, so a refresh ends
        // whichever LiveData fires.
        viewModel.refreshLiveData.observe(this) {
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.isRefreshing = false
            }
        }
        viewModel.getMyInviterLiveData().observe(this) { bean ->
            if (mBinding.refreshLayout.isRefreshing) mBinding.refreshLayout.isRefreshing = false
            if (bean.avatarUrl.isNotEmpty()) {
                // The query string asks for a resized copy bounded by h_200 and w_200, not the
                // full-size image.
                mBinding.headView.setHeadUrl("${bean.avatarUrl}?x-oss-process=image/resize,m_lfit,h_200,w_200")
            } else {
                // With no avatar URL, a default image chosen from the inviter's sex is shown
                // instead.
                mBinding.headView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(bean.sex))
            }
            mBinding.tvNickName.text = bean.nickName
            mBinding.tvUserId.text = StringFormatUtil.format("ID：%s", bean.userId)
            // Kept so the chat click opens a conversation with the inviter shown on screen.
            inviterUserId = bean.userId
            inviterNickName = bean.nickName
        }
    }

    private fun reloadInviter() {
        viewModel.loadMyInviter()
    }
}
