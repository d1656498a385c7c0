package com.pelviza.live.blinddate.page.live

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.relation.GuardListActivity
import com.pelviza.live.blinddate.page.live.relation.LoverInfoActivity
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.widget.view.CityView
import com.pelviza.live.blinddate.widget.view.GoodUserIdView
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import com.pelviza.live.blinddate.widget.view.LevelView
import com.pelviza.live.blinddate.widget.view.SexAgeView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.rong.imkit.manager.IUnReadMessageObserver
import unnamed.DefaultAvatarResolver
import unnamed.GlideRequests
import unnamed.LiveSevenCallback
import unnamed.FlagUtils
import unnamed.SeatClickListener
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.onSingleClick
import unnamed.show

abstract class BaseLiveSevenActivity : BaseLiveActivity(), SeatClickListener, LiveSevenCallback {

    var goldPkData: GoldPKData? = null

    var unReadMessageObserver: IUnReadMessageObserver? = null

    var pendingText: String = ""

    companion object {

        fun getFlag(): Boolean {
            return isSevenModeEnabled()
        }

        fun getFirstText(): String {
            return getZodiacGameState()
        }

        fun currentLiveTag(): String {
            return getLiveTag()
        }
    }

    /**
     * 用户信息弹窗
     */
    fun showUserInfoDialog(userInfo: ShortUserInfo) {
        var auctionRelation = userInfo.auctionRelation
        // An empty auction relation shows the placeholder string instead of a blank field.
        if (auctionRelation.isEmpty()) {
            auctionRelation = getString(R.string.text_empty_positon)
        }
        val mysticLevel = userInfo.mysteryMan

        // Overwrites nickName on the passed-in object, so setText(R.id.tvUserName, ...) below
        // already shows the masked name. The caller's ShortUserInfo is changed as well.
        if (FlagUtils.isMysteryMan(mysticLevel)) {
            userInfo.nickName = FlagUtils.getMysteryManName(mysticLevel)
        }
        val dialogBuild = AlertDialog.Builder(this)
            .setContentView(R.layout.dialog_live_room_user_info)
            .setOnClickListener(R.id.ivReport) { _, dialog ->
                dialog.dismiss()
                ReportActivity.start(this, userInfo.userId, 0, mysticLevel)
            }.setOnClickListener(R.id.guardContainer) { _, dialog ->
                dialog.dismiss()
                GuardListActivity.start(this, userInfo.userId, true)
            }.setOnClickListener(R.id.loverContainer) { _, dialog ->
                LoverInfoActivity.launcher.start(this, userInfo.userId)
                dialog.dismiss()
            }.setOnClickListener(R.id.auctionContainer) { _, dialog ->
                //拍卖行
                UserAuctionRelationActivity.start(this, userInfo.userId)
                dialog.dismiss()
            }.setOnClickListener(R.id.tvEit, MentionUserClick(userInfo, this)).setOnClickListener(R.id.tvSendGift) { _, dialog ->
                showGiftDialog(userInfo)
                dialog.dismiss()
            }.setOnClickListener(R.id.ivDialogBlack, BlockUserConfirmClick(userInfo, this)).setOnClickListener(R.id.tvKickOut) { _, dialog ->
                if (getHostId() == UserInfoManager.loadUserId() && userInfo.userId != UserInfoManager.loadUserId()) {
                    getLiveViewModel().kickOutUser(getChannelId(), getRoomId(), userInfo.userId, "1", userInfo.position)
                }
                dialog.dismiss()
            }.setText(R.id.tvUserName, userInfo.nickName).setText(R.id.tvAuctionName, auctionRelation)
            .setCancelable(true)
            .fullWidth()
        // getView is only used after create(), when the dialog's layout exists.
        val dialog = dialogBuild.create()
        val tvDeclare = dialog.getView(R.id.tvDeclare) as TextView
        val tvSend = dialog.getView(R.id.tvSend) as TextView
        val tvLoverName = dialog.getView(R.id.tvLoverName) as TextView
        val tvGuardName = dialog.getView(R.id.tvGuardName) as TextView
        val ivReport = dialog.getView(R.id.ivReport) as ImageView
        val ivDialogBlack = dialog.getView(R.id.ivDialogBlack) as ImageView
        val ivKickOut = dialog.getView(R.id.tvKickOut) as ImageView
        val tvEit = dialog.getView(R.id.tvEit) as TextView
        val line1 = dialog.getView(R.id.line1) as View
        val line2 = dialog.getView(R.id.line2) as View
        // This looks up the same R.id.tvSend view as tvSend, so hiding tvSendAgain hides the
        // friend/chat button.
        val tvSendAgain = dialog.getView(R.id.tvSend) as TextView
        val ivLabel = dialog.getView(R.id.ivLabel) as ImageView
        val ivDownSeat = dialog.getView(R.id.iv_down_seat) as ImageView
        val ivSeatStatus = dialog.getView(R.id.iv_seat_status) as ImageView
        val ivInviteToSeat = dialog.getView(R.id.iv_invite_to_seat) as ImageView
        val headViewLayer = dialog.getView(R.id.headViewLayer) as HeadViewLayer
        val containerGoodUserId = dialog.getView(R.id.containerGoodUserId) as GoodUserIdView
        val levelView = dialog.getView(R.id.levelView) as LevelView
        val sexAgeView = dialog.getView(R.id.sexAgeView) as SexAgeView
        val cityView = dialog.getView(R.id.cityView) as CityView
        val clContainer = dialog.getView(R.id.clContainer) as ConstraintLayout
        val llAgeHeight = dialog.getView(R.id.llAgeHeightC) as LinearLayout
        val guardContainer = dialog.getView(R.id.guardContainer) as ConstraintLayout
        val loverContainer = dialog.getView(R.id.loverContainer) as ConstraintLayout
        val auctionContainer = dialog.getView(R.id.auctionContainer) as ConstraintLayout
        val tvUserName = dialog.getView(R.id.tvUserName) as TextView

        sexAgeView.setSexAge(userInfo.sex, userInfo.age)
        cityView.setCity(userInfo.city)
        levelView.setUserLevel(userInfo.levelUrl)
        // A null or empty signature both show the placeholder text.
        if (userInfo.signature.isNullOrEmpty()) {
            tvDeclare.text = "暂无签名!"
        } else {
            tvDeclare.text = userInfo.signature
        }
        if (userInfo.userLabelUrl.isNotEmpty()) {
            GlideRequests.with(this).load(userInfo.userLabelUrl).into(ivLabel)
            ivLabel.show()
        } else {
            // Clears the image so a label from an earlier load can't show through.
            ivLabel.setImageResource(0)
            ivLabel.gone()
        }

        // isFriend is compared as the string "1". Any other value, including empty, counts as not
        // a friend.
        if (userInfo.isFriend == "1") {
            tvSend.text = "发消息"
        } else {
            tvSend.text = "送礼物加好友"
        }
        if (userInfo.loverNickName.isNotEmpty()) {
            tvLoverName.text = userInfo.loverNickName
        } else{
            tvLoverName.text = "虚位以待"
        }
        if (userInfo.guardianNickName.isNotEmpty()) {
            tvGuardName.text = userInfo.guardianNickName
        } else{
            tvGuardName.text = "虚位以待"
        }
        tvSend.setOnClickListener { onFriendOrChatClick(userInfo, this, dialog, it) }
        //头像
        if (FlagUtils.isMysteryMan(mysticLevel)) {
            headViewLayer.setHeadResAndStrokeUrl(FlagUtils.getMysteryAvatar(mysticLevel), FlagUtils.getStrokeUrl(mysticLevel))
        } else {
            if (userInfo.avatarUrl.isNotEmpty()) {
                // Alibaba Cloud OSS image processing: m_lfit scales the avatar to fit inside
                // 400x400 while keeping its aspect ratio.
                headViewLayer.setHeadAndStrokeUrl(userInfo.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_400,w_400", userInfo.avatarStrokeUrl)
            } else {
                // With no avatar URL, the fallback image is picked by sex, and the stroke URL
                // still applies.
                headViewLayer.setHeadResAndStrokeUrl(
                    DefaultAvatarResolver.getDefaultAvatar(userInfo.sex),
                    userInfo.avatarStrokeUrl
                )
            }
        }
        // Data is set even when the URL is empty. Visibility below depends only on whether the URL
        // is empty.
        containerGoodUserId.setupDataBigSize(userInfo.goodUserIdImageUrl)
        if (userInfo.goodUserIdImageUrl.isNotEmpty()) {
            containerGoodUserId.show()
        } else {
            containerGoodUserId.gone()
        }
        headViewLayer.setOnClickListener { onHeadLayerClick(mysticLevel, headViewLayer, this, userInfo, dialog, it) }
        ivDownSeat.onSingleClick(StepDownMicConfirmClick(dialog, userInfo, this))
        ivInviteToSeat.onSingleClick(AssignMicSeatClick(dialog, this,userInfo))
        ivSeatStatus.onSingleClick(MicUserLookupClick(dialog, this, userInfo))
        // On the viewer's own card, report, block, kick, mention and send are hidden, and so are
        // the two divider lines.
        if (userInfo.userId == UserInfoManager.loadUserId()) {
            ivReport.gone()
            ivDialogBlack.gone()
            ivKickOut.gone()
            tvEit.gone()
            line1.gone()
            line2.gone()
            tvSendAgain.gone()
            // A non-host viewer on a seat gets step-down and mic controls on their own card. A
            // muted mic shows the "open" icon, and an unmuted one shows "close". If the user isn't
            // found in getSeatUsers(), both buttons show with their layout image.
            if (isOnSeat() && UserInfoManager.loadUserId() != getHostId()) {
                val shortUserInfo = getSeatUsers().find { it.userId == userInfo.userId }
                ivDownSeat.show()
                ivSeatStatus.show()
                if (shortUserInfo != null) {
                    if (shortUserInfo.muteMicrophone) {
                        ivSeatStatus.setImageResource(R.drawable.ic_card_user_seat_open)
                    } else {
                        ivSeatStatus.setImageResource(R.drawable.ic_card_close)
                    }
                }
            }
        } else {
            ivReport.show()
            tvEit.show()
            line1.show()
            line2.show()
            tvSendAgain.show()
            // Only the host sees seat controls for another user. The loop stops at the first seat
            // entry with a matching userId.
            if (UserInfoManager.loadUserId() == getHostId()) {
                var onSeat = false
                for(item in getSeatUsers()) {
                    if (item.userId == userInfo.userId) {
                        ivDownSeat.show()
                        ivSeatStatus.show()
                        if (item.muteMicrophone) {
                            ivSeatStatus.setImageResource(R.drawable.ic_card_user_seat_open)
                        } else {
                            ivSeatStatus.setImageResource(R.drawable.ic_card_close)
                        }
                        onSeat = true
                        break
                    }
                }
                // The host can invite a user who is not on a seat
                if (!onSeat) {
                    ivInviteToSeat.show()
                    ivDownSeat.gone()
                    ivSeatStatus.gone()
                }
            }

            // Block is never offered against a mystery user. The kick view is reused to show the
            // level icon, and it is visible only to the host.
            if (FlagUtils.isMysteryMan(mysticLevel)) {
                ivDialogBlack.gone()
                ivKickOut.setImageResource(FlagUtils.getMysteryManIcon(mysticLevel))
                if (getHostId() == UserInfoManager.loadUserId()) {
                    ivKickOut.show()
                } else {
                    ivKickOut.gone()
                }
            } else {
                ivDialogBlack.show()
            }
        }

        // This block runs after the own-card and other-card branches, so its gone() calls win over
        // their visible() calls. For example, tvSendAgain and line2 stay hidden on any mystery
        // card. Level "2" gets the yellow style, and every other mystery level gets the grey/white
        // style.
        if (FlagUtils.isMysteryMan(mysticLevel)) {
            val ivL2TopStroke = dialog.getView(R.id.ivL2TopStroke) as View
            if (mysticLevel == "2") { //高级神秘人
                ivL2TopStroke.show()
                clContainer.setBackgroundResource(R.drawable.ic_mystic_card_bg_l2)
                ivReport.setImageResource(R.drawable.btn_dialog_report_yellow)
                ivDialogBlack.setImageResource(R.drawable.btn_dialog_black_yellow)
                tvEit.setTextColor(ContextCompat.getColor(this,R.color.color_FFD972))
                (dialog.getView(R.id.tvSendGift) as TextView).setTextColor(ContextCompat.getColor(this,R.color.color_FFD972))
                tvUserName.setTextColor(ContextCompat.getColor(this,R.color.color_FFD972))
            } else { //初级神秘人
                ivL2TopStroke.gone()
                clContainer.setBackgroundResource(R.drawable.ic_mystic_card_bg_l1)
                ivReport.setImageResource(R.drawable.btn_dialog_report_grey)
                ivDialogBlack.setImageResource(R.drawable.btn_dialog_black_grey)
                tvEit.setTextColor(ContextCompat.getColor(this,R.color.white))
                (dialog.getView(R.id.tvSendGift) as TextView).setTextColor(ContextCompat.getColor(this,R.color.white))
                tvUserName.setTextColor(ContextCompat.getColor(this,R.color.white))
            }
            // Sets the masked name again so it matches the level-specific color set above.
            tvUserName.text = FlagUtils.getMysteryManName(mysticLevel)
            ivLabel.gone()
            llAgeHeight.gone()
            containerGoodUserId.gone()
            tvDeclare.gone()
            guardContainer.gone()
            loverContainer.gone()
            auctionContainer.gone()
            tvSendAgain.gone()
            (dialog.getView(R.id.tvMysticTips) as TextView).text = FlagUtils.getTips(mysticLevel)

            dialog.getView<View>(R.id.llBottomOperate).setBackgroundColor(ContextCompat.getColor(this,R.color.transparent))
            tvEit.setBackgroundColor(ContextCompat.getColor(this,R.color.transparent))
            (dialog.getView(R.id.tvSendGift) as TextView).setBackgroundColor(ContextCompat.getColor(this,R.color.transparent))
            dialog.getView<View>(R.id.line_bottom).setBackgroundColor(ContextCompat.getColor(this,R.color.color_FFE762))

            line1.setBackgroundColor(ContextCompat.getColor(this,R.color.color_FFE762))
            line2.gone()

            // Only the mystery user viewing their own card sees the "mine" icon.
            if (userInfo.userId == UserInfoManager.loadUserId()) {
                val ivMysticMine = dialog.getView(R.id.iv_mystic_mine) as ImageView
                ivMysticMine.setImageResource(FlagUtils.getMineRes(mysticLevel))
                ivMysticMine.show()
            }
        } else {
            // Non-mystery cards always use the grey report and block icons. The yellow ones are
            // set only for level "2" above.
            ivReport.setImageResource(R.drawable.btn_dialog_report_grey)
            ivDialogBlack.setImageResource(R.drawable.btn_dialog_black_grey)
        }

        // Shown last, so the user never sees the dialog before its views are set.
        dialog.show()
    }

    override fun onSeatEvent(eventName: String, seatIndex: Int, requestCode: Int) {
        // Posts to the UI thread so the handler can touch views whatever thread raised the seat
        // event.
        runOnUiThread {
            onRtcJoinChannelSuccess(this, seatIndex, eventName)
        }
    }

    override fun onTextMessage(textBean: LiveChatBean) {
        binding.liveChatView.addMessage(textBean)
    }

    override fun refreshSeats() {
        // Reloads the seat list from the view model for this room. The seat controls in the user
        // card read getSeatUsers().
        getLiveViewModel().loadSeatUsers(1, getRoomId())
    }
}
