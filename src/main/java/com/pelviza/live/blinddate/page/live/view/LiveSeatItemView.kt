/*
 * Renders one seat of a live video room: the occupant's avatar, name, age and city, up to three
 * top gift-sender heads, an optional video surface with an avatar cover, and the per-seat buttons.
 * A host screen drives it through bindSeatInfo, the video and cover methods, and reset. User taps
 * go back out through the LiveSeatItemClickListener set by setOnLiveSeatItemViewClickListener. The
 * bound ShortUserInfo is the shared state: the apply and camera handlers run on an empty seat, but
 * the other tap handlers do nothing while it is null, and reset clears it. initViews runs from
 * each constructor, so the binding and head list exist before any public method is called.
 */
package com.pelviza.live.blinddate.page.live.view

import android.app.Activity
import unnamed.RtcEngineHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ItemLiveSeatViewBinding
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.widget.view.HeadView
import unnamed.DefaultAvatarResolver
import unnamed.DensityUtils
import unnamed.DeviceManager
import unnamed.FlagUtils
import unnamed.GlideRequests
import unnamed.LiveSeatItemClickListener
import unnamed.PreferenceStore
import unnamed.StringFormatUtil
import unnamed.UserInfoManager
import unnamed.click
import unnamed.gone
import unnamed.invisible
import unnamed.show

class LiveSeatItemView : ConstraintLayout {

    /**
     * Assigned in initViews, which each constructor calls, so every public method can use it.
     */
    private lateinit var mRootView: ItemLiveSeatViewBinding

    private lateinit var mContext: Context

    /**
     * 位置信息
     */
    private var seatPosition: String = "-1"

    /**
     * 座位item的点击事件
     */
    private var clickListener: LiveSeatItemClickListener? = null

    /**
     * 座位的信息
     */
    private var seatShortUserInfo: ShortUserInfo? = null

    /**
     * 头像列表
     */
    private val headList = ArrayList<HeadView>()

    /**
     * 头像链接url
     */
    private val avatarUrls = ArrayList<String>()

    /**
     * 生成当前view
     *
     * @param context 上下文
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    /**
     * 生成当前view
     *
     * @param context     上下文
     * @param attributeSet 属性配置
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initViews(context)
    }

    /**
     * 生成当前view
     *
     * @param context      上下文
     * @param attributeSet  属性配置
     * @param defStyleAttr 主题配置
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initViews(context)
    }

    /**
     * 点击玫瑰事件
     *
     * @param view 点击的view对象
     */
    private fun handleRoseClick(view: View) {
        // Nothing is sent when no user is bound to the seat.
        seatShortUserInfo?.let {
            clickListener?.sendRoseGift(it)
        }
    }

    /**
     * 设置礼物前三个人头像
     *
     * @param urls  设置三个图标的url
     */
    private fun setupThreeTopSender(urls: List<String>) {
        // An empty list hides the whole head row, while a non-empty list on an unbound seat leaves
        // the row as it was.
        if (urls.isEmpty()) {
            mRootView.threeGiftHeadContainer.gone()
            return
        }
        seatShortUserInfo?.let {
            displayThreeGiftHead(it, urls)

        }
    }

    /**
     * 按列表显示三个头像，多余的头像隐藏
     */
    private fun displayThreeGiftHead(it: ShortUserInfo, urls: List<String>) {
        mRootView.threeGiftHeadContainer.show()
        // Walks all three slots: with two urls, slots 0 and 1 show them and slot 2 is hidden and
        // cleared, and any url past the third is ignored.
        for (index in 2 downTo 0) {
            val headView = headList[index]
            if (index < urls.size) {
                val s = urls[index]
                headView.visibility = VISIBLE
                headView.setHeadUrl(s)
            } else {
                headView.visibility = INVISIBLE
                headView.setHeadUrl(0)

            }
        }
    }

    /**
     * 设置前三个头像数据
     *
     * @param info 最爱数据
     */
    fun setTopThreeInfo(info: TopThreeAdoreBean.SeatUserInfo) {
        val urls = info.avatarUrlList
        // The elements are copied into avatarUrls, so a later clearCover redraws this data.
        avatarUrls.clear()
        avatarUrls.addAll(urls)
        setupThreeTopSender(avatarUrls)
    }

    /**
     * 获取座位信息
     *
     * @return 返回座位信息
     */
    fun getSeatShortUserInfo(): ShortUserInfo? = seatShortUserInfo

    fun setVideoSurface(surfaceView: TextureView) {
        // Clears the container before adding, so this method leaves exactly one surface in it;
        // unlike addVideoView, it loads no cover.
        mRootView.flVideoContainer.show()
        mRootView.flVideoContainer.removeAllViews()
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        mRootView.flVideoContainer.addView(surfaceView, layoutParams)
    }

    /**
     * 添加视频主屏显示
     */
    fun addVideoView(videoView: TextureView) {
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Appends without clearing the container first, then loads the avatar cover on top when a
        // user is bound.
        mRootView.flVideoContainer.addView(videoView, layoutParams)
        mRootView.flVideoContainer.show()
        seatShortUserInfo?.let {
            loadCover(it)
        }
    }

    fun loadCover(seatShortUserInfo: ShortUserInfo) {
        // Returns early and leaves the cover untouched when the context is not an Activity or that
        // Activity is finishing or destroyed, so no Glide load is tied to an ending Activity.
        if (mContext !is Activity) return
        if ((mContext as Activity).isFinishing) return
        if ((mContext as Activity).isDestroyed) return

        mRootView.ivVideoCover.show()

        //裁剪封面
        if (seatShortUserInfo.avatarUrl.length > 0) {

            // The avatar URL gets a resize query asking for a 200 by 200 fit, and an empty URL
            // falls back to the default avatar chosen by sex.
            GlideRequests.with(mContext)
                .load(seatShortUserInfo.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200") // 加载头像
                .into(mRootView.ivVideoCover)

        } else {
            GlideRequests.with(mContext)
                .load(DefaultAvatarResolver.getDefaultAvatar(seatShortUserInfo.sex)) // 加载头像
                .into(mRootView.ivVideoCover)
        }
    }

    /**
     * 更新申请按钮状态
     */
    fun updateApplyIcon() {
        // Sex "2" always gets the free icon. Otherwise the stored count decides: null, empty or
        // "0" gives the not-free icon, and any other value, such as "3", gives the free one.
        if (UserInfoManager.getSex() == "2") {
            mRootView.ivSeatApplyBlind.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_seat_apply_free))
        } else {
            val userCount: String? = PreferenceStore.get("key_user_free_apply_bind_count", "0")
            if (userCount.isNullOrEmpty() || userCount == "0") {
                mRootView.ivSeatApplyBlind.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_seat_apply_not_free))
            } else {
                mRootView.ivSeatApplyBlind.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_seat_apply_free))
            }
        }
    }

    private fun getMysteryManDrawable(desc: String?): Int {
        // Only "1" and "2" have icons; any other value, including null, gives 0, which clears the
        // image when passed to setImageResource.
        return when (desc) {
            "1" -> {
                R.drawable.ic_mysteryman_three_l1
            }
            "2" -> {
                R.drawable.ic_mysteryman_three_l2
            }
            else -> {
                0
            }
        }
    }

    /**
     * 隐藏一键相亲
     */
    fun hideApplyBlind() {
        // showApplyBlind undoes this, and reset calls it so every reset seat shows the button
        // again.
        mRootView.ivSeatApplyBlind.invisible()
    }


    /**
     * 清除封面
     *
     * @param uid  用户id
     */
    fun clearCover(uid: String) {

        // Resource 0 drops the current image before the cover is hidden.
        mRootView.ivVideoCover.setImageResource(0)
        mRootView.ivVideoCover.gone()

        // An empty uid, as reset passes, only clears the cover. A non-empty one also redraws the
        // gift heads from avatarUrls, and they appear only while a user is bound.
        if (uid.isNotEmpty()) {
            setupThreeTopSender(avatarUrls)
        }

    }

    /**
     * 初始化布局和默认配置
     *
     * @param context 上下文对象
     */
    private fun initViews(context: Context) {
        // mContext is set before anything else because loadCover, updateApplyIcon and the Glide
        // calls in bindSeatInfo read it.
        this.mContext = context
        mRootView = ItemLiveSeatViewBinding.inflate(LayoutInflater.from(context), this, true)
        headList.add(mRootView.threeFirstHead)
        headList.add(mRootView.threeSecondHead)
        headList.add(mRootView.threeThirdHead)
        // bindSeatInfo overwrites this selection when the viewer's own seat holds a mystery-man
        // user.
        mRootView.ivCameraStatus.isSelected = false
        // 添加用户数据相关的点击事件
        mRootView.clUserDataContainer.click {
            seatShortUserInfo?.let {
                clickListener?.onUserDataClick(it)
            }
        }
        // 添加麦克风控制的点击事件
        mRootView.ivSeatMicrophone.click {
            seatShortUserInfo?.let {
                clickListener?.onSeatMicrophoneClick(it)
            }
        }
        // 添加摄像头控制的点击事件
        mRootView.ivCameraStatus.click {
            // The state flips first, and the listener gets the new value. Unselected shows the
            // disabled-video icon; bindSeatInfo starts it from the engine's camera state.
            it.isSelected = !it.isSelected
            clickListener?.onCameraClick(it.isSelected)
            if (!it.isSelected) {
                mRootView.ivThreeVideoDisable.show()
            } else {
                mRootView.ivThreeVideoDisable.invisible()
            }
        }
        // 添加玫瑰的点击事件
        mRootView.ivSeatRose.setOnClickListener(::handleRoseClick)
        // 添加头像点击事件
        mRootView.threeGiftHeadContainer.click {
            seatShortUserInfo?.let {
                clickListener?.onGiftRankClick(it)
            }
        }
        // 房主点击为一键相亲，其他用户为申请上麦
        mRootView.ivSeatApplyBlind.click {
            // Only a non-empty owner id equal to the current user id takes the one-tap blind-date
            // path, which passes seatPosition as both arguments; an empty owner id falls through
            // to onApplyClick. This handler does not check seatShortUserInfo, so it also fires on
            // empty seats.
            val hostId = DeviceManager.getInstance().getOwnerId()
            if (hostId.isNotEmpty() && hostId == UserInfoManager.loadUserId()) {
                clickListener?.onApplyBlind(seatPosition, seatPosition)
            } else {
                clickListener?.onApplyClick(seatPosition)
            }
        }
        //点击更多
        mRootView.ivSeatMore.click {
            seatShortUserInfo?.let {
                clickListener?.showSeatOperateMenu(it)
            }
        }
        //移除麦位
        mRootView.ivStopLive.click {
            seatShortUserInfo?.let {
                clickListener?.onStopLiveClick(it)
            }
        }
        // A tap anywhere on the seat container reports a selection, but only when a user is bound.
        mRootView.clSeatContainer.click {
            seatShortUserInfo?.let {
                clickListener?.onSeatSelected(it)
            }
        }
        // The view ends with everything hidden, so a new view shows an empty seat until
        // bindSeatInfo runs.
        hideVideoAndCover()
    }

    /***
     * 隐藏主屏、封面头像等
     */
    fun hideAllControls() {
        // Leaves the apply button, the gift heads and the video container alone; hideVideoAndCover
        // and reset take care of those.
        mRootView.ivVideoCover.invisible()
        mRootView.ivThreeVideoDisable.invisible()
        mRootView.ivSeatRose.gone()
        mRootView.ivSeatMore.gone()
        mRootView.ivSeatMicrophone.gone()
        mRootView.clUserDataContainer.gone()
        mRootView.ivBottomShadow.invisible()
        mRootView.ivStopLive.invisible()
        // Setting the microphone back to the enabled icon stops a previous occupant's mute state
        // from carrying over to the next one.
        mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)

    }

    fun setMicrophoneEnabled(muted: Boolean) {
        // The flag means muted: true shows the disabled microphone icon and false shows the
        // enabled one.
        if (muted) {
            mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_disable_seat_item)
        } else {
            mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
        }
    }

    fun updateVideoCover(shortUserInfo: ShortUserInfo?, uid: String, localStreamState: Int, localStreamErrorCode: Int) {
        // Does nothing for a null user or an empty avatar URL. State 1 returns at once. Only state
        // 2 with error 0, or state 0 with error 7, hides the cover and the disabled-video icon;
        // every other pair leaves the views unchanged.
        shortUserInfo?.let { user ->
            if (user.avatarUrl.length > 0) {

                if (localStreamState == 1) {
                    return
                }

                //本地停止推流，取消显示
                if (localStreamState == 2 && localStreamErrorCode == 0) {
                    mRootView.ivVideoCover.invisible()
                    mRootView.ivThreeVideoDisable.invisible()
                    return
                }

                if (localStreamState == 0 && localStreamErrorCode == 7) {
                    mRootView.ivVideoCover.invisible()
                    mRootView.ivThreeVideoDisable.invisible()
                    return
                }

            }
        }
    }

    fun setInviteButtonData(drawable: Drawable?) {
        // Replaces whatever icon updateApplyIcon chose, and a null drawable clears the image.
        mRootView.ivSeatApplyBlind.setImageDrawable(drawable)
    }

    /***
     * 设置座位坐标
     */
    fun setItemViewSeatPosition(seatPosition: String) {
        this.seatPosition = seatPosition
    }

    /***
     * 设置响应监听
     */
    fun setOnLiveSeatItemViewClickListener(listenerThree: LiveSeatItemClickListener) {
        this.clickListener = listenerThree
    }

    /***
     * 设置背景
     */
    fun setSeatItemBackground(resId: Int) {
        // Here background is a view from the item layout binding, not the ConstraintLayout's own
        // background drawable.
        mRootView.background.setImageResource(resId)
    }

    /***
     * 设置摄像头开关
     */
    fun setCameraStatus(shortUserInfo: ShortUserInfo?, uid: String, cameraStatus: Boolean) {
            // A true cameraStatus shows the disabled-video icon. Mystery-man users get their level
            // icon and a restyled name, while any other user, or a null one, gets the standard
            // icon. False hides the icon and clears it with resource 0.
            if (cameraStatus) { // 摄像头关闭
                mRootView.ivThreeVideoDisable.show() // 显示禁用状态的视频图标

                if (shortUserInfo != null && FlagUtils.isMysteryMan(shortUserInfo.mysteryMan)) {
                    mRootView.ivThreeVideoDisable.setImageResource(getMysteryManDrawable(shortUserInfo.mysteryMan))
                    updateMysteryManStyle(shortUserInfo.userId, shortUserInfo.mysteryMan)
                } else {
                    mRootView.ivThreeVideoDisable.setImageResource(R.drawable.seven_seat_live_disable)
                }

            } else {
                mRootView.ivThreeVideoDisable.invisible()
                mRootView.ivThreeVideoDisable.setImageResource(0)
            }
    }

    /**
     * 重置座位状态重新绘制。
     */
    fun reset() {
        // Shows the apply button again, then hides the video, cover and controls through
        // hideVideoAndCover.
        showApplyBlind()
        hideVideoAndCover()
        // Once this is cleared, most tap handlers and the gift-head row do nothing until the next
        // bindSeatInfo.
        seatShortUserInfo = null
        mRootView.ivCameraStatus.invisible()
        mRootView.threeGiftHeadContainer.gone()

        // Clears each head image and hides it, which matches the state displayThreeGiftHead gives
        // unused slots.
        headList.forEach {
            it.setHeadUrl(0)
            it.invisible()
        }
        // The empty uid makes clearCover drop only the cover image, without replaying avatarUrls.
        clearCover("")
    }

    /**
     * 更新神秘人样式
     */
    fun updateMysteryManStyle(userId: String, mysteryMan: String) {
        // 更新神秘人样式
        mRootView.llAgeCity.invisible()
        (mRootView.seatName.getLayoutParams() as LayoutParams).bottomToBottom = 0
        (mRootView.seatName.getLayoutParams() as LayoutParams).topToTop = 0
        // Before this, age and city are hidden and the name is pinned top and bottom to the parent
        // (id 0), which centres it vertically. The level icon to the right of the name is set only
        // on the viewer's own seat.
        if (userId == UserInfoManager.loadUserId()) {
            val iconResId = FlagUtils.getMysteryManIcon(mysteryMan)
            mRootView.seatName.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconResId, 0)
            mRootView.seatName.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 2.0))
        }
        // 神秘人头像处理
        if (mysteryMan == "2") {
            // Value "2" gets both an avatar and a stroke resource. Every other value sets only a
            // default avatar and then asks for a new layout.
            mRootView.threeHeadViewLayer.setHeadAndStrokeRes(FlagUtils.getMysteryAvatar(mysteryMan), FlagUtils.getStrokeRes(mysteryMan))
        } else {
            // 设置默认头像
            mRootView.threeHeadViewLayer.setHeadDefault(FlagUtils.getMysteryAvatar(mysteryMan))
            mRootView.threeHeadViewLayer.requestLayout()
        }
    }

    /**
     * 设置座位头像信息和绑定数据，可选择是否显示视频。
     * @param seatShortUserInfo 用户的简短信息，包括头像、昵称、年龄、城市和礼物图标信息。
     * @param ownerUid 房主的用户id。
     * @param showVideo 是否显示视频。
     */
    fun bindSeatInfo(seatShortUserInfo: ShortUserInfo, ownerUid: String, showVideo: Boolean) {
        // A seat at position "0" binds only the owner. Any other user there returns before
        // anything changes, so the view keeps whatever it showed before.
        if (seatShortUserInfo.position == "0" && seatShortUserInfo.userId != ownerUid) { // 0号座位上的用户不是房主时不进行绑定
            return
        }

        // Stored first so that the later setupThreeTopSender call sees a bound seat and can show
        // the gift heads.
        this.seatShortUserInfo = seatShortUserInfo

        mRootView.ivBottomShadow.show()
        mRootView.ivSeatRose.show()
        val desc = seatShortUserInfo.mysteryMan

        // Mystery-man users skip the avatar here, and updateMysteryManStyle sets theirs further
        // down.
        if (!FlagUtils.isMysteryMan(desc)) {
            if (seatShortUserInfo.avatarUrl.length > 0) { // 如果存在头像URL
                // Asks for a 100 by 100 fit for the head, half the size requested for the video
                // cover.
                mRootView.threeHeadViewLayer.setHeadAndStrokeUrl(seatShortUserInfo.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_100,w_100", seatShortUserInfo.avatarStrokeUrl) // 加载用户自定义头像
            } else {
                mRootView.threeHeadViewLayer.setHeadResAndStrokeUrl(DefaultAvatarResolver.getDefaultAvatar(seatShortUserInfo.sex), seatShortUserInfo.avatarStrokeUrl) // 加载默认头像
            }
        }
        // Names longer than five characters keep four plus an ellipsis, so "abcdefg" becomes
        // "abcd...", while a five-character name is shown whole.
        val name = if (seatShortUserInfo.nickName.length > 5) { // 如果昵称长度超过5
            seatShortUserInfo.nickName.subSequence(0, 4).toString() + "..." // 截取部分并添加省略号
        } else {
            seatShortUserInfo.nickName // 使用完整的昵称
        }
        mRootView.seatName.text = name // 设置昵称


        // An empty age gives an empty label, which is also hidden further down; otherwise the age
        // gets its unit character appended.
        val age: String = if (seatShortUserInfo.age.length > 0) { // 如果用户年龄存在
            StringFormatUtil.format("%s\u5c81", seatShortUserInfo.age) // 格式化年龄并拼接单位
        } else {
            "" // 如果年龄不存在，则使用空字符串
        }
        mRootView.tvSeatAge.text = age // 设置年龄
        // Cities longer than three characters keep three plus an ellipsis, so "abcdef" becomes
        // "abc...".
        val seatCity = if (seatShortUserInfo.city.length > 3) { // 如果城市长度超过3
            seatShortUserInfo.city.substring(0..2) + "..." // 截取部分城市并添加省略号
        } else {
            seatShortUserInfo.city // 使用完整的城市
        }
        mRootView.seatCity.text = seatCity // 设置城市

        // The more-options button appears only to the owner, and never on the owner's own seat.
        if (ownerUid == UserInfoManager.loadUserId() && seatShortUserInfo.userId != ownerUid) { // 如果当前用户是房主且座位用户不是房主
            mRootView.ivSeatMore.show()
        } else {
            mRootView.ivSeatMore.invisible()
        }

        // A label image replaces the age and city group only on the owner's seat and only when the
        // label URL is non-empty; otherwise the label is cleared and the group is shown.
        if (seatShortUserInfo.userLabelUrl.length > 0 && ownerUid == seatShortUserInfo.userId) {
            mRootView.ivUserLabel.show()
            GlideRequests.with(getContext()).load(seatShortUserInfo.userLabelUrl).into(mRootView.ivUserLabel)
            mRootView.userGroupData.invisible()
        } else {
            mRootView.ivUserLabel.setImageResource(0)
            mRootView.ivUserLabel.invisible()
            mRootView.userGroupData.show()
        }
        mRootView.clUserDataContainer.show()
        mRootView.ivSeatMicrophone.show()

        // 年龄和城市显示处理
        if (seatShortUserInfo.age.length == 0) {
            mRootView.tvSeatAge.invisible()
            mRootView.dividerSeatAgeCity.invisible()
        } else {
            mRootView.tvSeatAge.show()
            mRootView.dividerSeatAgeCity.show()
        }

        // 获取礼物贡献者头像列表
        val urls = seatShortUserInfo.topGiftSender
        avatarUrls.clear()
        avatarUrls.addAll(urls)
        setupThreeTopSender(avatarUrls)

        // 更新下麦按钮
        if (ownerUid == UserInfoManager.loadUserId()) { // 如果当前用户是房主
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) { // 如果座位用户是当前用户
                mRootView.ivStopLive.invisible()
            } else {
                mRootView.ivStopLive.show()
            }
        } else {
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) { // 如果座位用户是当前用户
                mRootView.ivStopLive.show()
            } else {
                mRootView.ivStopLive.invisible()
            }
        }

        // 如果显示视频
        if (showVideo) {
            mRootView.ivVideoCover.show()

            //裁剪封面
            if (seatShortUserInfo.avatarUrl.length > 0) {

                GlideRequests.with(mContext)
                    .load(seatShortUserInfo.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200") // 加载头像
                    .into(mRootView.ivVideoCover)

            } else {

                GlideRequests.with(mContext)
                    .load(DefaultAvatarResolver.getDefaultAvatar(seatShortUserInfo.sex)) // 加载默认头像
                    .into(mRootView.ivVideoCover)

            }

        }

        // 如果座位用户是神秘人
        if (FlagUtils.isMysteryMan(desc)) {
            mRootView.ivVideoCover.invisible() // 隐藏视频封面
            mRootView.ivThreeVideoDisable.show() // 显示禁用状态的视频图标
            mRootView.ivThreeVideoDisable.setImageResource(getMysteryManDrawable(desc)) // 设置神秘人的图标
            updateMysteryManStyle(seatShortUserInfo.userId, desc) // 更新神秘人样式
            mRootView.seatName.setText(FlagUtils.getMysteryManName(desc)) // 设置神秘人名称
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) { // 如果座位用户是当前用户
                mRootView.ivCameraStatus.show() // 显示摄像头状态
                mRootView.ivCameraStatus.setSelected(RtcEngineHolder.isLocalVideoOn())// 设置摄像头状态选择
            }
        } else {
            // Non-mystery users undo updateMysteryManStyle: age and city come back, the name's
            // bottom constraint is unset and its compound icon is removed, while its top-to-parent
            // constraint stays.
            mRootView.ivCameraStatus.invisible() // 隐藏摄像头状态
            mRootView.llAgeCity.show()
            (mRootView.seatName.getLayoutParams() as LayoutParams).bottomToBottom = LayoutParams.UNSET
            mRootView.seatName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /***
     * 隐藏主屏、封面头像等
     */
    fun hideVideoAndCover() {
        hideAllControls()
        // Removes any video views added by setVideoSurface or addVideoView, and the count check
        // skips the call when nothing was added.
        if (mRootView.flVideoContainer.childCount > 0) { // 如果 TextureView 容器中有视频 或者头像视图
            mRootView.flVideoContainer.removeAllViews() // 清除所有视图
        }
        mRootView.ivVideoCover.invisible()
        mRootView.threeGiftHeadContainer.gone()
    }


    /***
     * 展示邀请一键相亲
     */
    fun showApplyBlind() {
        mRootView.ivSeatApplyBlind.show()
    }

    /**
     * 更新申请状态
     */
    fun updateApplyState(position: String) {
        // Compares the current user's sex with the given value: a match refreshes the icon through
        // updateApplyIcon, and any other value hides the button.
        if (UserInfoManager.getSex() == position) {
            updateApplyIcon()
        } else {
            hideApplyBlind()
        }
    }


}
