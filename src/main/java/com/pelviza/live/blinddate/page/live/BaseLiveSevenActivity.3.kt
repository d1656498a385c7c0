package com.pelviza.live.blinddate.page.live

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.CrownSearchResultPacket
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.live.CrownItem
import com.pelviza.live.blinddate.entity.live.SevenLiveIncomeBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.banner.BannerView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.rong.imkit.manager.IUnReadMessageObserver
import unnamed.AnimParams
import unnamed.CrownDetailAdapter
import unnamed.EditTextUtils
import unnamed.FlagUtils
import unnamed.GiftEffectManager
import unnamed.LiveSevenCallback
import unnamed.SeatClickListener
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

abstract class BaseLiveSevenActivity :
    BaseLiveActivity(),
    SeatClickListener,
    LiveSevenCallback {

    companion object {
        val Flag get() = isSevenModeEnabled()

        val FirstText get() = getZodiacGameState()

        val LiveTag get() = getLiveTag()
    }

    var goldPkData: GoldPKData? = null
    var unReadMessageObserver: IUnReadMessageObserver? = null
    var alertDialog: AlertDialog? = null
    var currentSeatId = "0"
    var atTargetName = ""

    fun showIncomeCalc(bean: SevenLiveIncomeBean) {
        // Only the host may see the income summary. Any other user leaves the activity at once.
        if (getHostUserId() != UserInfoManager.loadUserId()) {
            finish()
            return
        }

        try {
            val calcReview = findViewById<View>(R.id.viewStubCalcSeven) as ViewStub
            calcReview.inflate()

            val calcReviewCommon = mBinding.containerHost
            ViewUtils.gone(calcReviewCommon)

            val calcReviewHead = findViewById<HeadView>(R.id.headViewCalc)
            calcReviewHead.setHeadUrl(getHostAvatarUrl())

            val tvName = findViewById<TextView>(R.id.tvNameCalc)
            tvName.text = getHostName()

            val tvCalcTime = findViewById<TextView>(R.id.tvCalcTime)
            // For example, times 45 is shown as "45分钟".
            tvCalcTime.text = "${bean.times}分钟"

            val tvWatcher = findViewById<TextView>(R.id.tvWatcher)
            tvWatcher.text = bean.watcherNumber

            val tvIncome = findViewById<TextView>(R.id.tvIncome)
            tvIncome.text = bean.income

            var shareUrl = bean.shareImageUrl
            val tvShareCalc = findViewById<View>(R.id.tvShareCalc)
            ViewUtils.click(tvShareCalc) {
                // An empty share URL cannot be shared, so the user gets a toast and the activity
                // closes.
                if (shareUrl.isNotEmpty()) {
                    shareImage(shareUrl)
                } else {
                    ToastUtils2.show("分享目标异常!")
                    finish()
                }
            }

            val ivExit = findViewById<View>(R.id.ivExit)
            ViewUtils.click(ivExit) {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    // 显示天使冠查看详情 or 特效
    fun showCrownInfo(packet: CrownSearchResultPacket) {
        val crownList = packet.crownList
        // A null or empty list only shows a toast. No dialog opens and no effect is reported.
        if (crownList.isNullOrEmpty()) {
            ToastUtils2.show("未查询到加冕数据!")
            return
        }
        // Type 0 opens the detail dialog. Any other type plays the crown effects.
        if (packet.type == 0) {
            val dialog = AlertDialog.Builder(this)
            dialog.setContentView(R.layout.dialog_crown_detail)
            // The back key cannot close the dialog. Only the close and cancel buttons, or
            // dismissCrownInfo(true), dismiss it.
            dialog.setCancelable(false)

            // For example, three crown items show "本场有3位用户可加冕为天使".
            dialog.setText(R.id.tvAngleTotal, StringFormatUtil.format("本场有%s位用户可加冕为天使", crownList.size))
            dialog.setOnClickListener(R.id.ivClose) { _, alert -> alert.dismiss() }
            dialog.setOnClickListener(R.id.tvCancel) { _, alert -> alert.dismiss() }
            // Confirm only sends the request and leaves the dialog open. It is closed later
            // through dismissCrownInfo.
            dialog.setOnClickListener(R.id.ivConfirm) { _, _ ->
                getLiveViewModel().requestCrown(getRoomId())
            }

            // The dialog is kept in a field so that dismissCrownInfo can close it from outside
            // this method.
            alertDialog = dialog.create()
            val bannerView = alertDialog!!.getView(R.id.bannerView) as BannerView
            bannerView.setAdapter(CrownDetailAdapter(this, crownList, "CROWN_TYPE_ANGEL"))
            bannerView.setEnableRoll(false)
            alertDialog!!.show()
        } else {
            // The effect is reported as played before any effect file is loaded.
            getLiveViewModel().reportCrownEffectPlayed(getRoomId())

            crownList.indices.forEach { i ->
                val bean = crownList[i]

                // Items with no effect type are skipped and play nothing.
                if (!bean.guardEffectType.isNullOrEmpty()) {
                    val local = GiftEffectManager.instance.getLocalPath(bean.guardEffectType)
                    GiftEffectManager.instance.loadEffect(local, object : GiftEffectManager.Callback {
                        override fun onEffectLoaded(giftLocalEffect: String, o: Any?) {
                            // bean is passed to loadEffect as the extra argument. If the returned
                            // object is not a CrownItem, the loop's own bean is used.
                            val crownItem = if (o is CrownItem) o else bean
                            // 特效中的头像占位替换
                            val map = mutableMapOf<String, String>()
                            if (bean.guardAvatarUrl.isNotEmpty()) {
                                map.put(
                                    "YUAN01",
                                    "${crownItem.guardAvatarUrl}?x-oss-process=image/circle,r_360/format,png"
                                )
                            }
                            // Put replaces any earlier YUAN01 value, so a mystery guard always
                            // shows the mystery avatar instead of the photo.
                            if (FlagUtils.isMysteryMan(bean.guardMysteryMan)) {
                                map.put("YUAN01", FlagUtils.getMysteryAvatar(bean.guardMysteryMan).toString())
                            } else {
                                if (bean.guardAvatarUrl.isNotEmpty()) {
                                    map.put(
                                        "YUAN01",
                                        "${crownItem.guardAvatarUrl}?x-oss-process=image/circle,r_360/format,png"
                                    )
                                }
                            }
                            if (FlagUtils.isMysteryMan(bean.angelMysteryMan)) {
                                map.put("YUAN02", FlagUtils.getMysteryAvatar(bean.angelMysteryMan).toString())
                            } else {
                                if (bean.angelAvatarUrl.isNotEmpty()) {
                                    map.put(
                                        "YUAN02",
                                        "${crownItem.angelAvatarUrl}?x-oss-process=image/circle,r_360/format,png"
                                    )
                                }
                            }
                            val data = AnimParams(2, giftLocalEffect, images = map)
                            with(mBinding.animView) {
                                setAnimEndListener(AnimCompleteCallback(this@BaseLiveSevenActivity))
                                play(data)
                            }
                        }
                    }, bean)
                }
            }
        }
    }

    fun dismissCrownInfo(dismiss: Boolean) {
        if (dismiss) {
            alertDialog?.dismiss()
        }
    }

    // 更新在线和加冕
    fun updateOnlineAndCrown(bean: TopThreeAdoreBean) {
        // The seat id is taken from hasCrown.
        currentSeatId = bean.hasCrown
        mBinding.liveRoomSevenView.setOnlineAndCrownData(bean)
    }

    // 回复@内容
    fun restoreInputText(text: String) {
        hidePanelSwitch()
        EditTextUtils.setText(mBinding.etInput, text)
        atTargetName = text
    }

    override fun sendGiftWithFreeType(
        sendFreeType: String,
        giftBean: GiftItemBean,
        userInfo: ShortUserInfo,
        roseBalance: String
    ) {
        with(mBinding.giftView) {
            sendFreeGift(sendFreeType, giftBean, userInfo, roseBalance)
        }
    }
}
