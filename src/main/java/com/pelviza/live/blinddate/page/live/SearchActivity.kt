/*
 * Searches for a user by the ID typed in the search box, shows the result card, and sends a tap on
 * that card either into the user's live room or to their profile page. Text changes toggle the
 * clear icon and a quick-search row. Submitting calls searchUser on the view model, and its
 * searchedUser LiveData fills the card and stores the user. Tapping a live user's card requests
 * room details, and the roomDetailPacket observer stores currentRoom and opens the audience
 * activity that matches the room type. TRAIN and EXCLUSIVE rooms show a dialog that calls
 * enterRoom, so currentRoom must already be set; the exclusive path may first fetch the rose
 * balance, whose observer joins or offers a recharge.
 */
package com.pelviza.live.blinddate.page.live

import android.text.Editable
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.databinding.ActivitySearchBinding
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
import com.pelviza.live.blinddate.page.mine.UserHomeActivity
import com.pelviza.live.blinddate.page.wallet.RechargeActivity
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.opensource.svgaplayer.SVGAImageView
import unnamed.ActivityNavigator
import unnamed.DefaultAvatarResolver
import unnamed.DialogHelper
import unnamed.EditTextUtils
import unnamed.GlideRequests
import unnamed.LiveRoomEnterHelper
import unnamed.RoundedCornersTransform
import unnamed.StringFormatUtil
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils
import com.blankj.utilcode.util.KeyboardUtils

class SearchActivity :
    CommonActivity<ActivitySearchBinding, ViewModelBlindList>(ActivitySearchBinding::inflate) {
    /**
     * Set only when a result passes the check in the searchedUser observer, so it stays null until
     * then and keeps the earlier user if a later search returns an invalid one.
     */
    private var searchedUser: RoomListDataBean? = null
    /**
     * Created in initData and used by the searchedUser observer, so initData has to run before any
     * result is shown.
     */
    private lateinit var mSVGAParser: SVGAParser
    /**
     * Latest room from the roomDetailPacket observer; enterRoom does nothing while this is null.
     */
    private var currentRoom: LiveRoomInfoBean? = null

    override fun initData() {
        mSVGAParser = SVGAParser(this)
    }

    override fun createViewModel(): ViewModelBlindList {
        return ViewModelProvider(this)[ViewModelBlindList::class.java]
    }

    override fun initListener() {
        // Only the IME search action is consumed by returning true; other actions return false so
        // the editor's default handling still runs.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFromInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mBinding.etSearch.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Trimmed, so input of only spaces counts as empty; for example " 123 " shows
                    // the quick row with "搜索ID：123".
                    val searchText = s.toString().trim()
                    if (searchText.isNotEmpty()) {
                        ViewUtils.show(mBinding.ivClear)
                        ViewUtils.show(mBinding.llQuickContainer)
                        mBinding.tvQuickInput.text =
                            StringFormatUtil.format("搜索ID：%s", searchText)
                        // Hides the previous result card as soon as the text changes, so a result
                        // is never shown beside a different ID.
                        ViewUtils.gone(mBinding.llContent)
                    } else {
                        ViewUtils.invisible(mBinding.ivClear)
                        ViewUtils.gone(mBinding.llQuickContainer)
                    }
                }
            }
        })
        ViewUtils.click(mBinding.llQuickContainer) {
            searchFromInput()
        }
        ViewUtils.click(mBinding.ivClear) {
            // Clearing the text also fires afterTextChanged with empty text; the gone calls below
            // additionally hide the result card, which the watcher leaves alone in that branch.
            mBinding.etSearch.setText("")
            mBinding.etSearch.requestFocus()
            ViewUtils.gone(mBinding.llContent)
            ViewUtils.gone(mBinding.llQuickContainer)
        }
        ViewUtils.click(mBinding.tvCancel) {
            KeyboardUtils.hideSoftInput(this)
            finishPage()
        }
        ViewUtils.click(mBinding.tvBack) {
            KeyboardUtils.hideSoftInput(this)
            finishPage()
        }
        ViewUtils.click(mBinding.itemView) {
            // A live user with both a room ID and a room type leads to a room-detail request
            // handled by the roomDetailPacket observer; any other user opens the profile, and
            // nothing happens before a valid result.
            searchedUser?.let { user ->
                if (user.livingStatus == "LIVING" && user.roomId.isNotEmpty() && user.roomType.isNotEmpty()) {
                    //房间在线
                    mViewModel.loadRoomDetail(user.roomId, user.roomType)
                } else {
                    UserHomeActivity.start(user.userId, this)
                }
            }
        }
        // This area opens the profile even when the user is live.
        ViewUtils.click(mBinding.dataInfoContainer) {
            searchedUser?.let { user ->
                UserHomeActivity.start(user.userId, this)
            }
        }
    }

    private fun searchFromInput() {
        val searchText = EditTextUtils.getText(mBinding.etSearch)
        // Empty input only shows a hint toast and returns without calling the view model.
        if (searchText.isNullOrEmpty()) {
            ToastUtils2.show(getString(R.string.text_input_search_id))
            return
        }
        KeyboardUtils.hideSoftInput(this)
        mViewModel.searchUser(searchText)
    }

    override fun initObserver() {
        mViewModel.roseBalance.observe(this) {
            // The balance arrives as a string, and an empty one takes the insufficient branch; for
            // example "25" joins with "1", while "15" shows the toast and the recharge dialog.
            if (it.balance.isNotEmpty() && Integer.parseInt(it.balance) >= 20) {
                enterRoom("1")
            } else {
                ToastUtils2.show("余额不足")
                DialogHelper.showConfirmDialog(
                        this,
                        "专属相亲上麦后将消耗 20玫瑰/分钟，您的余额不足，是否前去充值？",
                        "玫瑰不足提醒",
                        "取消",
                        "去充值"
                ) {
                        // Runs only from the confirm-button callback of the dialog.
                        ActivityNavigator.start(this, RechargeActivity::class.java)
                }
            }
        }
        mViewModel.roomDetailPacket.observe(this) { packet ->
            val prevRoomType = packet.currentRoomType
            val roomInfo = packet.liveRoomInfoBean.also {
                it.customSource = "搜索"
            }
            this.currentRoom = roomInfo
            // If either type is missing, the observer falls back to opening the profile of the
            // searched user.
            if (!roomInfo.roomType.isNullOrEmpty()
                    && !prevRoomType.isNullOrEmpty()) {
                // When the two types differ, the room's own type picks the screen, for example a
                // previous "HALL" and a room type "SING" open LiveSingForAudienceActivity; a type
                // not listed here does nothing, as this when has no else.
                if (prevRoomType != roomInfo.roomType) {
                    when {
                        roomInfo.roomType == "TRAIN" -> {
                            // For TRAIN and EXCLUSIVE this code starts no activity itself; it
                            // shows a dialog only when the helper reports that the room cannot be
                            // entered.
                            if (!(LiveRoomEnterHelper(this).canEnterTrain(roomInfo))) showTrainRoomDialog()
                        }
                        roomInfo.roomType == "EXCLUSIVE" -> {
                            if (!(LiveRoomEnterHelper(this).canEnterExclusive(roomInfo))) showExclusiveRoomDialog()
                        }
                        roomInfo.roomType == "HALL" -> {
                            LiveThreeForAudienceActivity.start(this, roomInfo)
                        }
                        roomInfo.roomType == "SING" || roomInfo.roomType == "NINESING" -> {
                            LiveSingForAudienceActivity.start(this, roomInfo)
                        }
                        roomInfo.roomType == "SEVENFRIEND" || roomInfo.roomType == "SEVENANGEL" -> {
                            LiveSevenForAudienceActivity.start(this, roomInfo)
                        }
                        roomInfo.roomType == "GLODSEVENANGEL" || roomInfo.roomType == "GLODNINEANGEL" -> {
                            LiveAngelForAudienceActivity.start(this, roomInfo)
                        }
                        roomInfo.roomType == "TWOPEOPLEROOM" -> {
                            LiveDatingForAudienceActivity.start(this, roomInfo)
                        }
                    }
                } else {
                    // When the types match, the previous type picks the screen, and an unknown
                    // type shows a toast that the room does not exist.
                    when(prevRoomType) {
                        "SEVENFRIEND", "SEVENANGEL" -> LiveSevenForAudienceActivity.start(this, roomInfo)
                        "HALL" -> LiveThreeForAudienceActivity.start(this, roomInfo)
                        "SING" -> LiveSingForAudienceActivity.start(this, roomInfo)
                        "TRAIN" -> {
                            if (!(LiveRoomEnterHelper(this).canEnterTrain(roomInfo))) showTrainRoomDialog()
                        }
                        "EXCLUSIVE" -> {
                            if (!(LiveRoomEnterHelper(this).canEnterExclusive(roomInfo))) showExclusiveRoomDialog()
                        }
                        "GLODSEVENANGEL", "GLODNINEANGEL" -> {
                            LiveAngelForAudienceActivity.start(this, roomInfo)
                        }
                        "NINESING" -> {
                            LiveSingForAudienceActivity.start(this, roomInfo)
                        }
                        "TWOPEOPLEROOM" -> {
                            LiveDatingForAudienceActivity.start(this, roomInfo)
                        }
                        else -> {
                            ToastUtils2.show("该房间不存在!")
                        }
                    }
                }
            } else {
                searchedUser?.let { user ->
                    UserHomeActivity.start(user.userId, this)
                }
            }
        }
        mViewModel.searchedUser.observe(this) { user ->
            ViewUtils.gone(mBinding.llQuickContainer)
            // A result counts as not found when userId is empty or "10001" or when sex is empty or
            // "0"; the empty view is shown and searchedUser is not updated.
            if (user.userId.isNullOrEmpty() || user.userId == "10001" || user.sex.isNullOrEmpty() || user.sex == "0") {
                ViewUtils.show(mBinding.rlEmpty)
                ViewUtils.gone(mBinding.llContent)
            } else {
                this.searchedUser = user
                ViewUtils.gone(mBinding.rlEmpty)
                ViewUtils.show(mBinding.llContent)

                mBinding.tvName.text = user.nickName
                mBinding.layoutSearch.tvNickname.text = user.nickName
                mBinding.layoutSearch.tvAge.text = StringFormatUtil.format("%s岁", user.age)
                mBinding.layoutSearch.tvCity.text = user.city

                //播报状态样式
                //房间类型对应的显示文字
                val roomTypeText = when (user.roomType) {
                    "HALL" -> "大厅"
                    "SING" -> "k歌房"
                    "SEVENFRIEND" -> "七人交友"
                    "TWOPEOPLEROOM" -> "约会房"
                    "TRAIN" -> "培训房"
                    "EXCLUSIVE" -> "专属相亲"
                    "GLODSEVENANGEL" -> "黄金天使"
                    "GLODNINEANGEL" -> "九人天使"
                    "NINESING" -> "九人k歌"
                    "SEVENANGEL" -> "七人天使"
                    else -> ""
                }
                mBinding.layoutSearch.tvRoomType.text = roomTypeText
                //直播中
                if (user.livingStatus == "LIVING") {
                    if (roomTypeText.isEmpty()) {
                        ViewUtils.gone(mBinding.layoutSearch.tvRoomType)
                    } else {
                        ViewUtils.show(mBinding.layoutSearch.tvRoomType)
                    }
                    ViewUtils.show(mBinding.layoutSearch.ivAnimator)
                    user.roomType == "SEVENANGEL"
                    // The asset is decoded again each time a live result is shown; on success
                    // playback starts from the first frame, and a decode error is ignored.
                    mSVGAParser.decodeFromAssets(
                            "live_red.svga",
                            object : SVGAParser.ParseCompletion {
                                override fun onError() {}
                                override fun onComplete(videoItem: SVGAVideoEntity) {
                                    mBinding.layoutSearch.ivAnimator.setVideoItem(videoItem)
                                    mBinding.layoutSearch.ivAnimator.stepToFrame(0, true)
                                }
                            }
                    )
                } else {
                    // A user who is not live has both the animation and the room label hidden,
                    // whatever the room type.
                    ViewUtils.gone(mBinding.layoutSearch.ivAnimator)
                    ViewUtils.gone(mBinding.layoutSearch.tvRoomType)
                }
                //头像
                if (user.avatarUrl.isNullOrEmpty()) {
                    // An empty avatar URL falls back to a default image chosen from the user's
                    // sex, and it is used for both the head view and the card.
                    val defaultAvatar = DefaultAvatarResolver.getDefaultAvatar(user.sex)
                    mBinding.headView.setHeadUrl(defaultAvatar)
                    GlideRequests.with(this).load(defaultAvatar)
                            .transform(
                                    CenterCrop(),
                                    RoundedCornersTransform(10)
                            )
                            .into(mBinding.layoutSearch.ivAvatar)
                } else {
                    // The image-processing query asks the server for a copy that fits inside
                    // 200x200 for the head view and 800x800 for the card avatar, keeping the
                    // aspect ratio.
                    mBinding.headView.setHeadUrl(user.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200")
                    GlideRequests.with(this).load(user.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_800,w_800")
                            .transform(
                                    CenterCrop(),
                                    RoundedCornersTransform(10)
                            )
                            .into(mBinding.layoutSearch.ivAvatar)
                }
            }
        }
    }

    /**
     * captureInput is passed straight through as the second argument of the join request; the call
     * sites pass "1", "2" or "404".
     */
    private fun enterRoom(captureInput: String) {
        currentRoom?.let {
            mViewModel.sendGuestApplyJoinRoom(UserInfoManager.loadUserId(), captureInput, it.roomName)
        }
    }

    private fun showExclusiveRoomDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setContentView(R.layout.dialog_exclusive_room_enter_tip)
        // The dialog is dismissed first; a user whose sex is "2" joins directly with "2", while
        // any other user fetches the balance, and the roseBalance observer decides what follows.
        dialogBuilder.setOnClickListener(R.id.tvOk) { view, dialog ->
            dialog.dismiss()
            if (UserInfoManager.getSex() == "2") {
                enterRoom("2")
            } else {
                mViewModel.fetchRoseBalance(currentRoom!!.roomId)
            }
        }
        val alertDialog = dialogBuilder.create()
        // The cost text follows the same sex check as the click handler, so the message matches
        // the path that the confirm button takes.
        val tvCost = alertDialog.getView(R.id.tvPayContent) as TextView
        if (UserInfoManager.getSex() == "2") {
            tvCost.text = "免费相亲"
            tvCost.setTextColor(resources.getColor(R.color.color_333333))
        } else {
            tvCost.text = "上麦后消耗20玫瑰/分钟"
            tvCost.setTextColor(resources.getColor(R.color.color_999999))
        }
        alertDialog.show()
    }

    private fun showTrainRoomDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setContentView(R.layout.dialog_train_apply_enter_room)
        // Confirming a training room joins with "404" directly, with no balance check.
        dialogBuilder.setOnClickListener(R.id.tvOk) { v, dialog ->
            enterRoom("404")
            dialog.dismiss()
        }
        dialogBuilder.create().show()
    }
}
