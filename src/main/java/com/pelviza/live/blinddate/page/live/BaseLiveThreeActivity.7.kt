package com.pelviza.live.blinddate.page.live

import android.os.Message
import android.os.SystemClock
import android.text.InputFilter
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.dialog.wish.WishDetailDialog
import com.pelviza.live.blinddate.page.imkit.LiveChatListFragment
import com.pelviza.live.blinddate.page.imkit.LiveGroupMemberActivity
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendView
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.blinddate.widget.view.LiveChatView
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import java.util.TimerTask
import unnamed.DateUtils
import unnamed.DeviceManager
import unnamed.EditTextUtils
import unnamed.IMManager
import unnamed.LiveRoomViewClickListener
import unnamed.LiveSeatItemClickListener
import unnamed.RoomListener
import unnamed.StringSplitUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.click

/**
 * 直播基类
 */
abstract class BaseLiveThreeActivity : BaseLiveActivity(), LiveRoomViewClickListener,
    LiveSeatItemClickListener, WishDetailDialog.Callback {

    lateinit var liveChatManager: RoomListener

    val maxSeatCount: Int

    // 通过代码创建在线时间任务
    inner class ElapsedTimeTask(
        private var startTime: Long = SystemClock.uptimeMillis()
    ) : TimerTask() {
        override fun run() {
            // run() executes on the Timer's thread. Work is handed to getMessageHandler() as a
            // message instead of being done here.
            Message.obtain().apply {
                what = getUptimeWhat()
                // Elapsed time since the task was built. With startTime 10_000 and now 70_000, obj
                // is 60_000 ms. uptimeMillis stops during deep sleep, so that time is not counted.
                obj = SystemClock.uptimeMillis().minus(startTime)
                getMessageHandler().sendMessage(this)
            }
        }
    }

    // 通过代码创建心跳任务
    inner class HeartbeatTask : TimerTask() {
        override fun run() {
            Message.obtain().apply {
                what = getTickWhat()
                getMessageHandler().sendMessage(this)
            }
        }
    }

    var uptimeTask: ElapsedTimeTask? = null
    var cachedAnchorItem: LiveAnchorItem? = null

    lateinit var bubbleContainer: FrameLayout

    /**
     * Overrides must call super. Otherwise none of these click handlers, observers or the room
     * listener are set up.
     */
    @CallSuper
    override fun setupViews() {
        // 礼物音效开关
        getBinding().ivAnimVoice.click {
            DeviceManager.getInstance().toggleGiftMusic()
            // The icon follows the state read back after the toggle, not the state before the
            // click.
            if (DeviceManager.getInstance().isGiftMusicOpen()) {
                getBinding().ivAnimVoice.setImageResource(R.drawable.btn_gift_music_open)
            } else {
                getBinding().ivAnimVoice.setImageResource(R.drawable.btn_gift_music_close)
            }
        }
        // 许愿
        getBinding().wishView.click {
            WishDetailDialog.newInstance(getRoomName(), getAnchorId()).show(supportFragmentManager)
        }
        getBinding().quickSendContainer.setOnGiftQuickSendTickListener(object : GiftQuickSendView.OnGiftQuickSendTickListener {
            override fun onSend(sendFreeType: String, bean: GiftItemBean?, info: ShortUserInfo?) {
                // Ticks without both a gift and a target user send nothing.
                if (bean != null && info != null) {
                    sendGift(bean, info, sendFreeType)
                }
            }

            override fun onTickEnd() {
                // The quick-send strip is shown by the gift button and hidden only when its
                // countdown ends.
                getBinding().quickSendContainer.gone()
            }
        })
        getBinding().ivExit.click {
            finish()
        }
        // 群成员
        getBinding().llGroup.click {
            if (getGroupId().isNotEmpty()) {
                LiveGroupMemberActivity.start(getGroupId(), this, getGroupName(), getGroupType())
            }
        }
        // 日星榜
        getBinding().containerDayStar.click {
            if (getDayStarUrl().isNotEmpty()) {
                WebViewActivity.start(
                    this,
                    getDayStarUrl() + "?userToken=" + UserInfoManager.getUserToken(), ""
                )
            }
        }
        getBinding().liveRoomStateView.click {
            finish()
        }

        getBinding().liveRoomView.setOnLiveRoomViewClickListener(this)
        getBinding().liveRoomView.setOnLiveSeatItemViewClickListener(this)
        getViewModel().getPlayingState().observe(this) {
            onPlayingStateChanged(this, it)
        }

        getViewModel().getToastMessage().observe(this) { message ->
            showToast(message)
        }

        getViewModel().getOpenRecharge().observe(this) {
            openRechargePage(this, it)
        }

        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            onSoftInputChanged(this, height)
        }
        getBinding().emptyLayerView.click {
            callRefreshStatus(this)
            // 关闭键盘
            KeyboardUtils.hideSoftInput(this)
        }
        getBinding().ivLiveRoomClose.click {
            // 关闭直播间
            callStopOwner(this)
        }
        getBinding().ivCloseButton.click {
            // 关闭直播间
            callStopOwner(this)
        }
        // 注册房间监听
        liveChatManager = RoomListener(this)
        // liveChatManager is only assigned here. Reading it before setupViews() runs throws
        // UninitializedPropertyAccessException.
        IMManager.getInstance().registerOnRoomListener(liveChatManager)

        getBinding().bottomContainer.tvChat.click {
            callRefreshSeats(this)
        }

        // 私信列表
        getBinding().bottomContainer.ivPrivateChat.click {
            // Any exception from showing the list is printed and the click does nothing further.
            try {
                LiveChatListFragment().show(supportFragmentManager, "ChatListFragment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 设置最大输入长度
        getBinding().etInput.filters = arrayOf(InputFilter.LengthFilter(180))
        // 发送消息
        getBinding().tvSendMessage.click {
            val sendMsg = StringSplitUtil.trim(EditTextUtils.getText(getBinding().etInput))
            if (sendMsg.isNotEmpty()) {
                // Checked only after the empty test, so empty input is ignored silently and a
                // toast appears only for real text in patrol mode.
                if (isPatrolMode()) {
                    ToastUtils2.show("巡查模式,发消息功能不可用!")
                    return@click
                }
                val messageBean = LiveMessageBean()
                messageBean.setBeGuardedNickName(UserInfoManager.getBeGuardedNickName())
                messageBean.setLoverNickName(UserInfoManager.getLoverNickName())
                messageBean.setUserLabelUrl(UserInfoManager.loadUserLabelUrl())

                // @消息
                if (sendMsg.contains("@") && getAtText().isNotEmpty() && sendMsg.contains(getAtText())) {
                    messageBean.setMessageType(-6)
                    messageBean.setToUserId(getAtUserId())
                    // Drops the first getAtText().length characters, so the mention must sit at
                    // the start of the input. For example, an @ text of "@Tom " (5 characters) and
                    // the input "@Tom hi" give the text "hi".
                    messageBean.setText(sendMsg.subSequence(getAtText().length, sendMsg.length).toString())
                    messageBean.setEit(getAtText())
                    // Clears the mention target so the next message is sent as plain chat unless a
                    // new @ target is set.
                    setAtText("")
                    setAtUserId("")
                    // The view model gets the full input including the mention, while the bean
                    // holds the stripped text and the mention separately in setEit.
                    getViewModel().sendAtMessage(getChatRoomId(), sendMsg, messageBean)
                } else {
                    messageBean.setText(sendMsg)
                    messageBean.setMessageType(-4)
                    // 正常聊天
                    getViewModel().sendMessage(getChatRoomId(), sendMsg, messageBean)
                }
            }
        }

        // 礼物按钮
        getBinding().bottomContainer.ivGift.click {
            getBinding().quickSendContainer.show()
            // Needs a loaded anchor item; `!!` throws when getAnchorItem() returns null.
            val anchorItem = getAnchorItem()!!
            val shortUserInfo = ShortUserInfo(
                age = anchorItem.getAge(),
                avatarUrl = anchorItem.getAvatarUrl(),
                city = anchorItem.getCity(),
                nickName = anchorItem.getNickName(),
                position = anchorItem.getPosition(),
                userId = anchorItem.getUserId(),
                sex = anchorItem.getSex(),
                isAnchor = true,
                isInRoom = true
            )
            showGiftPanel(shortUserInfo)
            val map = HashMap<String, Any>()
            map["fjTime"] = DateUtils.getFjStaticTime()
            map["sex"] = UserInfoManager.getSex()
            map["source"] = getSource()
            map["roomName"] = getRoomName()
            MobclickAgent.onEventObject(this, "event_sendGiftBtnClick", map)
        }

        // 设置消息点击事件
        getBinding().liveChatView.setOnLiveChatViewClickListener(object : LiveChatView.OnLiveChatViewClickListener {
            override fun onMessageClick(liveChatBean: LiveChatBean) {
                // Message types other than -8, -9, -11 and -12 are ignored on click.
                when (liveChatBean.messageType) {
                    // 红包
                    -8 -> {
                        openRedPacket(
                            liveChatBean.getRedPackType(),
                            liveChatBean.getRedPackId(),
                            liveChatBean.getRedTotalAmount(),
                            liveChatBean.getRedStatus()
                        )
                    }
                    -9, -11 -> {
                        callResetStatus(this@BaseLiveThreeActivity)
                    }
                    // 直播间群消息
                    -12 -> {
                        // Membership is a string flag, and only "1" counts as joined.
                        if (liveChatBean.getIsGroupMember() == "1") {
                            ToastUtils2.show("已加群!")
                        } else {
                            // 加入群
                            getViewModel().joinGroup(liveChatBean.getGroupId(), getRoomName())
                        }
                    }

                }

            }

            override fun onSystemMessageClick(liveChatBean: LiveChatBean) {
                // 系统跳转
                if (liveChatBean.getSystemUrl().isNotEmpty()) {
                    WebViewActivity.start(
                        this@BaseLiveThreeActivity,
                        liveChatBean.getSystemUrl(), ""
                    )
                }
            }

            override fun onUserClick(liveChatBean: LiveChatBean) {
                if (liveChatBean.userId.isNotEmpty()) {
                    getViewModel().showUserInfo(2, liveChatBean.userId, getRoomName())
                }
            }

        })

        // 触发权限检查
        getBinding().tvPermissionCheck.click {
            checkPermissions { }
        }
        getBinding().bottomContainer.ivShare.click {
            callResetStatus(this)
        }
    }


}
