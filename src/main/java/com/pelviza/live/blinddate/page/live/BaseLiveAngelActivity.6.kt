package com.pelviza.live.blinddate.page.live

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.relation.GuardListActivity
import com.pelviza.live.blinddate.page.live.relation.LoverInfoActivity
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.widget.view.AnimView
import com.pelviza.live.blinddate.widget.view.CityView
import com.pelviza.live.blinddate.widget.view.GoodUserIdView
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import com.pelviza.live.blinddate.widget.view.LevelView
import com.pelviza.live.blinddate.widget.view.SexAgeView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.AnimParams
import unnamed.DefaultAvatarResolver
import unnamed.GiftEffectManager
import unnamed.FlagUtils
import unnamed.GlideRequests
import unnamed.LiveEventListener
import unnamed.FileUtils
import unnamed.SeatClickListener
import unnamed.UserInfoManager
import unnamed.ViewUtils

/**
 * Base for live-room screens that show the user card dialog, play the lover-bind effect, and
 * append incoming chat to the room's message list.
 */
abstract class BaseLiveAngelActivity: BaseLiveActivity(), SeatClickListener, LiveEventListener{

    companion object {
        var cachedValue: String = ""
    }

    lateinit var textView: TextView

    lateinit var alertDialog: AlertDialog

    @SuppressLint("SetTextI18n")
    fun showUserInfoDialog(model: ShortUserInfo) {
        // A blank auction relation falls back to the empty-position string, so tvAuctionName never
        // shows blank.
        var auctionRelation = if (model.auctionRelation.isNotEmpty()) {
            model.auctionRelation
        } else {
            getString(R.string.text_empty_positon)
        }
        val positionMystery = model.mysteryMan
        if (FlagUtils.isMysteryMan(positionMystery)) {
            model.nickName = FlagUtils.getMysteryManName(positionMystery)
        }
        val builder = AlertDialog.Builder(this)
        builder.setContentView(R.layout.dialog_live_room_user_info)
        builder.setOnClickListener(R.id.ivReport) { _, clearDialog ->
            clearDialog.dismiss()
            ReportActivity.start(this, model.userId, 0, positionMystery)
        }
        builder.setOnClickListener(R.id.guardContainer) { _, clearDialog ->
            clearDialog.dismiss()
            GuardListActivity.start(this, model.userId, true)
        }
        builder.setOnClickListener(R.id.loverContainer) { _, clearDialog ->
            LoverInfoActivity.start(this, model.userId)
            clearDialog.dismiss()
        }
        builder.setOnClickListener(R.id.auctionContainer) { _, clearDialog ->
            UserAuctionRelationActivity.start(this, model.userId)
            clearDialog.dismiss()
        }
        builder.setOnClickListener(R.id.tvEit, MentionUserDialogListener(model, this))
        builder.setOnClickListener(R.id.tvSendGift) { _, clearDialog ->
            showSendGiftDialog(model)
            clearDialog.dismiss()
        }
        builder.setOnClickListener(R.id.ivDialogBlack, BlackListConfirmListener(model, this))
        // Only the host may kick, and never themselves. The dialog closes whether or not the kick
        // request was sent.
        builder.setOnClickListener(R.id.tvKickOut) { _, clearDialog ->
            //只有c位才能踢人，并且不能踢自己
            if (getHostUserId() == UserInfoManager.loadUserId() && model.userId != UserInfoManager.loadUserId()) {
                getLiveViewModel().kickOutUser(
                    getRoomType(), getRoomId(), model.userId, "1",
                    model.position
                )
            }
            clearDialog.dismiss()

        }
        builder.setText(R.id.tvUserName, model.nickName)
        builder.setText(R.id.tvAuctionName, auctionRelation)
        builder.setCancelable(true)
        builder.prepare()
        val dialog = builder.create()
        val tvDeclare = dialog.getView(R.id.tvDeclare) as TextView
        val tvSend = dialog.getView(R.id.tvSend) as TextView
        val tvLoverName = dialog.getView(R.id.tvLoverName) as TextView
        val tvGuardName = dialog.getView(R.id.tvGuardName) as TextView
        val ivReport = dialog.getView(R.id.ivReport) as ImageView
        val ivDialogBlack = dialog.getView(R.id.ivDialogBlack) as ImageView
        val tvKickOut = dialog.getView(R.id.tvKickOut) as ImageView
        val tvEit = dialog.getView(R.id.tvEit) as TextView
        val line1: View = dialog.getView(R.id.line1)
        val line2: View = dialog.getView(R.id.line2)
        val tvSendView = dialog.getView(R.id.tvSend) as TextView
        val ivLabel = dialog.getView(R.id.ivLabel) as ImageView
        val headViewLayer = dialog.getView(R.id.headViewLayer) as HeadViewLayer
        val containerGoodUserId = dialog.getView(
            R.id.containerGoodUserId
        ) as GoodUserIdView
        val levelView = dialog.getView(R.id.levelView) as LevelView
        val sexAgeView = dialog.getView(R.id.sexAgeView) as SexAgeView
        val cityView = dialog.getView(R.id.cityView) as CityView
        val clContainer = dialog.getView(R.id.clContainer) as ConstraintLayout
        val llAgeHeight = dialog.getView(R.id.llAgeHeightC) as LinearLayout
        val guardContainer = dialog.getView(R.id.guardContainer) as ConstraintLayout
        val loverContainer = dialog.getView(R.id.loverContainer) as ConstraintLayout
        val auctionContainer = dialog.getView(R.id.auctionContainer) as ConstraintLayout
        val tvUserName = dialog.getView(R.id.tvUserName) as TextView
        sexAgeView.setSexAge(model.sex, model.age)
        cityView.setCity(model.city)
        levelView.setUserLevel(model.levelUrl)
        // A null or empty signature shows the placeholder text instead.
        if (model.signature == null || model.signature.isNullOrEmpty()) {
            tvDeclare.text = "暂无签名!"
        } else {
            tvDeclare.text = model.signature
        }
        if (model.userLabelUrl.isNotEmpty()) {
            GlideRequests.with(this)
                .load(model.userLabelUrl)
                .into(ivLabel)
            ViewUtils.show(ivLabel)
        } else {
            // Clears any earlier image as well as hiding the view, so no previous label stays
            // attached.
            ivLabel.setImageResource(0)
            ViewUtils.gone(ivLabel)
        }
        if (model.isFriend == "1") {
            tvSend.setText("发消息")
        } else {
            tvSend.setText("送礼物加好友")
        }
        if (model.loverNickName.isNotEmpty()) {
            tvLoverName.text = model.loverNickName
        } else {
            tvLoverName.text = "虚位以待"
        }
        if (model.guardianNickName.isNotEmpty()) {
            tvGuardName.text = model.guardianNickName
        } else {
            tvGuardName.text = "虚位以待"
        }
        tvSend.setOnClickListener {
            onUserInfoDialogAction(
                model, this,
                dialog, it
            )
        }
        // Mystery users get a head image and stroke from their flag. The real avatar is never
        // loaded for them.
        if (FlagUtils.isMysteryMan(positionMystery)) {
            headViewLayer.setHeadResAndStrokeUrl(
                FlagUtils.getMysteryAvatar(positionMystery),
                FlagUtils.getStrokeUrl(positionMystery)
            )
        } else {
            if (model.avatarUrl.isNotEmpty()) {
                // The resize query is joined with "?", so avatarUrl is expected to carry no query
                // of its own. The image is fitted within 400x400.
                headViewLayer.setHeadAndStrokeUrl(
                    model.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_400,w_400",
                    model.avatarStrokeUrl
                )
            } else {
                // With no avatar URL, the default avatar is picked by sex. The stroke still comes
                // from the model.
                headViewLayer.setHeadResAndStrokeUrl(
                    DefaultAvatarResolver.getDefaultAvatar(
                        model.sex
                    ), model.avatarStrokeUrl
                )
            }
        }
        // The image is always passed on, even when empty. Whether the view shows depends only on
        // the URL being non-empty.
        containerGoodUserId.setupDataBigSize(model.goodUserIdImageUrl)
        if (model.goodUserIdImageUrl.isNotEmpty()) {
            ViewUtils.show(containerGoodUserId)
        } else {
            ViewUtils.gone(containerGoodUserId)
        }
        (headViewLayer as View).setOnClickListener {
            onMysteryManClick(
                positionMystery, headViewLayer, this, model,
                dialog, it
            )
        }

        // On your own card, report, block, kick, mention, divider and send controls are all
        // hidden.
        if (model.userId == UserInfoManager.loadUserId()) {
            ViewUtils.gone(ivReport)
            ViewUtils.gone(ivDialogBlack)
            ViewUtils.gone(tvKickOut)
            ViewUtils.gone(tvEit)
            ViewUtils.gone(line1)
            ViewUtils.gone(line2)
            ViewUtils.gone(tvSendView)
        } else {
            ViewUtils.show(ivReport)
            ViewUtils.show(tvEit)
            ViewUtils.show(line1)
            ViewUtils.show(line2)
            ViewUtils.show(tvSendView)
            // A mystery target can never be blocked, and gets a flag-specific kick icon that only
            // the host sees. For other targets, kick visibility is left as the layout sets it.
            if (FlagUtils.isMysteryMan(positionMystery)) {
                ViewUtils.gone(ivDialogBlack)
                tvKickOut.setImageResource(FlagUtils.getMysteryManIcon(positionMystery))

                //只有c位才有踢人权限
                if (getHostUserId() == UserInfoManager.loadUserId()) {
                    ViewUtils.show(tvKickOut)
                } else {
                    ViewUtils.gone(tvKickOut)
                }
            } else {
                ViewUtils.show(ivDialogBlack)
            }
        }
        // This runs after the self/other block and overrides it. It hides tvSendView and line2
        // even where that block just showed them, so keep this order.
        if (FlagUtils.isMysteryMan(positionMystery)) {
            val ivTopStroke: View = dialog.getView(R.id.ivL2TopStroke)
            // Flag "2" gets the gold card, stroke and text. Every other mystery flag gets the
            // grey/white style.
            if (positionMystery == "2") {
                ViewUtils.show(ivTopStroke)
                clContainer.setBackgroundResource(R.drawable.ic_mystic_card_bg_l2)
                ivReport.setImageResource(R.drawable.btn_dialog_report_yellow)
                ivDialogBlack.setImageResource(R.drawable.btn_dialog_black_yellow)
                tvEit.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFD972
                    )
                )
                (dialog.getView(R.id.tvSendGift) as TextView)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_FFD972))
                tvUserName.setTextColor(ContextCompat.getColor(this, R.color.color_FFD972))
            } else {
                ViewUtils.gone(ivTopStroke)
                clContainer.setBackgroundResource(R.drawable.ic_mystic_card_bg_l1)
                ivReport.setImageResource(R.drawable.btn_dialog_report_grey)
                ivDialogBlack.setImageResource(R.drawable.btn_dialog_black_grey)
                tvEit.setTextColor(ContextCompat.getColor(this, R.color.white))
                (dialog.getView(R.id.tvSendGift) as TextView)
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
                tvUserName.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            // Resets the name from the flag after the colour change, matching the nickname set at
            // the top.
            tvUserName.text = FlagUtils.getMysteryManName(positionMystery)
            ViewUtils.gone(ivLabel)
            ViewUtils.gone(llAgeHeight)
            ViewUtils.gone(containerGoodUserId)
            ViewUtils.gone(tvDeclare)
            ViewUtils.gone(guardContainer)
            ViewUtils.gone(loverContainer)
            ViewUtils.gone(auctionContainer)
            ViewUtils.gone(tvSendView)
            val tvMysticTips = dialog.getView(R.id.tvMysticTips) as TextView
            tvMysticTips.text = FlagUtils.getTips(positionMystery)
            val llBottomOperate: View = dialog.getView(R.id.llBottomOperate)
            llBottomOperate.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            tvEit.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            (dialog.getView(R.id.tvSendGift) as TextView)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            val lineBottom: View = dialog.getView(R.id.line_bottom)
            lineBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFE762))
            line1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFE762))
            ViewUtils.gone(line2)

            //我自己
            if (model.userId == UserInfoManager.loadUserId()) {
                val ivMineSymbol = dialog.getView(R.id.iv_mystic_mine) as ImageView
                ivMineSymbol.setImageResource(FlagUtils.getMineRes(positionMystery))
                ViewUtils.show(ivMineSymbol)
            }
        } else {
            // Non-mystery cards always get the grey report and block icons.
            ivReport.setImageResource(R.drawable.btn_dialog_report_grey)
            ivDialogBlack.setImageResource(R.drawable.btn_dialog_black_grey)
        }
        dialog.show()

    }

    /**
     * Handles a lover-bind message. Whichever side the current user is on, the other side's
     * nickname is stored, but only if it is non-empty. The effect then plays only when a bind
     * effect key exists.
     */
    override fun onRoomApplyBlind(loverBindBean: PayloadRoomApplyBlind) {
        // remember the partner's nickname when the current user is one side of the bond
        if (loverBindBean.fromUserId == UserInfoManager.loadUserId()) {
            if (loverBindBean.toNickName.isNotEmpty()) {
                UserInfoManager.setLoverNickName(loverBindBean.toNickName)
            }
        }
        if (loverBindBean.toUserId == UserInfoManager.loadUserId()) {
            if (loverBindBean.fromNickName.isNotEmpty()) {
                UserInfoManager.setLoverNickName(loverBindBean.fromNickName)
            }
        }
        val key = GiftEffectManager.getInstance().loverBindEffectName()
        if (key.isNotEmpty()) {
            GiftEffectManager.getInstance().loadEffect(key,
                object : GiftEffectManager.Callback {
                    override fun onEffectLoaded(giftLocalEffect: String, extra: Any?) {
                        // PAG effects go through the effect helper with both avatars and the
                        // music URL. Any other effect type plays in animView.
                        if (FileUtils.isPagFile(giftLocalEffect)) {
                            getEffectHelper().playWithAvatars(
                                loverBindBean.fromAvatarUrl,
                                loverBindBean.toAvatarUrl,
                                giftLocalEffect,
                                loverBindBean.musicUrl
                            )
                        } else {
                            // An avatar key is left out entirely when its URL is empty, rather
                            // than mapped to an empty string.
                            val images: MutableMap<String, String> = LinkedHashMap()
                            if (loverBindBean.fromAvatarUrl.isNotEmpty()) {
                                // The query asks for a circular crop with PNG output, so the
                                // avatar keeps transparent corners in the animation.
                                images["avatar1"] = loverBindBean.fromAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
                            }
                            if (loverBindBean.toAvatarUrl.isNotEmpty()) {
                                images["avatar2"] =
                                    loverBindBean.toAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
                            }
                            val param =
                                AnimParams(2, giftLocalEffect, images = images)
                            val animView: AnimView = getViewBinding().animView
                            // The listener is attached before play, so callbacks from the
                            // start of playback are not missed.
                            animView.setAnimEndListener(AnimClearCallback3(this@BaseLiveAngelActivity))
                            animView.play(param)
                        }
                    }

                }
            )
        }
    }

    override fun onChatMessage(textBean: LiveChatBean) {
        // Every chat message is appended to the room's message view as it arrives.
        getViewBinding().chatMessageView.addMessage(textBean)
    }

}
