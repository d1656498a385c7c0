/*
 * Creates and opens the user's own room. initData asks the server for the pre-check. Its result
 * arrives through preCreateRoomResult, and onPreCheck stores it, fills in empty fields and
 * rebuilds the room-type chips. selectType then marks a type and sets the seat-size, card-time and
 * buy panels from it. createRoom checks the type, the name, the card and the verification in that
 * order, and only then asks the view model to create the room. The new room arrives through
 * liveRoomInfo, and the page opens it and closes. onRestart runs the pre-check again, and the same
 * flow refreshes the page.
 */
package com.pelviza.live.blinddate.page.live

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityLiveConfigBinding
import com.pelviza.live.blinddate.entity.live.CheckPreCreateRoom
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
import com.pelviza.live.blinddate.page.mine.RoomCardExchangeActivity
import com.pelviza.live.blinddate.page.mine.auth.AuthCenterActivity
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.ActivityNavigator
import unnamed.DensityUtils
import unnamed.LiveRoomEnterHelper
import unnamed.ToastUtils2
import unnamed.gone
import unnamed.show

/**
 * Going live: the server's pre-check gives the room types the user may open (and the room card each
 * needs), the user picks one, names the room and writes its welcome line, and the room is created
 * and opened with the user as its owner.
 */
class LiveConfigActivity : CommonActivity<ActivityLiveConfigBinding, ViewModelBlindList>(ActivityLiveConfigBinding::inflate) {

    /**
     * Null until the first pre-check result; until then counterpart finds nothing and roomCards is
     * empty.
     */
    private var preCheck: CheckPreCreateRoom? = null
    /**
     * Kept across repeated pre-checks: onPreCheck reselects the type with the same roomTypeEnum,
     * or the first type offered when that one is gone.
     */
    private var selectedType: CheckPreCreateRoom.RoomType? = null

    override fun createViewModel(): ViewModelBlindList = ViewModelProvider(this).get(ViewModelBlindList::class.java)

    override fun setupToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_live_config))
        return builder
    }

    override fun initListener() {
        mBinding.tvCreateRoom.setOnClickListener { createRoom() }
        mBinding.tvBeauty.setOnClickListener { ActivityNavigator.start(this, PreviewBeautyActivity::class.java) }
        mBinding.ivSeven.setOnClickListener { selectSeatCount(seven = true) }
        mBinding.ivNine.setOnClickListener { selectSeatCount(seven = false) }
        mBinding.buyContainer.setOnClickListener { buyRoomCard() }
        mBinding.tvFreeCardMore.setOnClickListener { ActivityNavigator.start(this, RoomCardExchangeActivity::class.java) }
    }

    override fun initObserver() {
        mViewModel.preCreateRoomResult.observe(this) { onPreCheck(it) }
        mViewModel.liveRoomInfo.observe(this) { room ->
            room.customSource = getString(R.string.text_live_config_source)
            LiveRoomEnterHelper(this).openRoom(room)
            finish()
        }
    }

    override fun initData() {
        mViewModel.checkPreCreateRoom(0)
    }

    private fun onPreCheck(check: CheckPreCreateRoom) {
        preCheck = check
        if (check.alert.isNotEmpty()) ToastUtils2.show(check.alert)
        // Only empty fields take the server's defaults, so text the user typed survives a new
        // pre-check on restart.
        if (mBinding.etRoomName.text.isEmpty()) mBinding.etRoomName.setText(check.roomNameCn)
        if (mBinding.etRoomWelcome.text.isEmpty()) mBinding.etRoomWelcome.setText(check.roomWelcome)
        // The chips are rebuilt from scratch on every pre-check, so repeated checks do not add
        // duplicates.
        mBinding.flRoomType.removeAllViews()
        for (type in check.roomTypeList) {
            val item = TextView(this)
            item.text = type.roomType
            item.gravity = Gravity.CENTER
            // Chips get 10dp of padding on the sides and half that above and below.
            val padding = DensityUtils.dp2px(10).toInt()
            item.setPadding(padding, padding / 2, padding, padding / 2)
            item.setOnClickListener { selectType(type) }
            // selectType matches chips by this tag to colour the selected one.
            item.tag = type.roomTypeEnum
            mBinding.flRoomType.addView(item, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        (check.roomTypeList.firstOrNull { it.roomTypeEnum == selectedType?.roomTypeEnum } ?: check.roomTypeList.firstOrNull())?.let { selectType(it) }
    }

    private fun selectType(type: CheckPreCreateRoom.RoomType) {
        selectedType = type
        for (i in 0 until mBinding.flRoomType.childCount) {
            val item = mBinding.flRoomType.getChildAt(i) as TextView
            // The chip whose tag equals the selected enum is orange; the rest are grey.
            val color = if (item.tag == type.roomTypeEnum) R.color.color_FD8B27 else R.color.color_999999
            item.setTextColor(ContextCompat.getColor(this, color))
        }
        // The seven/nine-seat choice shows for the room types that come in both sizes.
        val twoSizes = counterpart(type.roomTypeEnum) != null
        if (twoSizes) mBinding.containerSeat.show() else mBinding.containerSeat.gone()
        // GLODSEVENANGEL and SING are the seven-seat sizes. With NINESING selected and SING
        // offered, the seat container and the nine marker show, and the seven marker hides.
        val seven = type.roomTypeEnum == "GLODSEVENANGEL" || type.roomTypeEnum == "SING"
        if (seven) mBinding.sevenStroke.show() else mBinding.sevenStroke.gone()
        if (twoSizes && !seven) mBinding.nineStroke.show() else mBinding.nineStroke.gone()
        // A room card still running shows its time left; a type needing a card without one offers to buy it.
        if (type.leftTime > 0) {
            mBinding.llExpire.show()
            // leftTime is shown as hours and minutes: 7500 gives 2 and 5.
            mBinding.tvExpireTime.text = getString(R.string.text_live_config_left_time, type.leftTime / 3600, type.leftTime % 3600 / 60)
        } else {
            mBinding.llExpire.gone()
        }
        // A type that needs a card and has no time left offers to buy one; the same condition
        // makes createRoom go to the purchase.
        if (type.needCard == 1 && type.leftTime <= 0) mBinding.buyContainer.show() else mBinding.buyContainer.gone()
    }

    /** The same room type with the other seat count, when the user may open it. */
    private fun counterpart(typeEnum: String): CheckPreCreateRoom.RoomType? {
        // Only the two angel sizes and the two song sizes are paired; any other type has no
        // counterpart.
        val other = when (typeEnum) {
            "GLODSEVENANGEL" -> "GLODNINEANGEL"
            "GLODNINEANGEL" -> "GLODSEVENANGEL"
            "SING" -> "NINESING"
            "NINESING" -> "SING"
            else -> return null
        }
        // Null when there is no pre-check yet, or when the other size is not among the types
        // offered.
        return preCheck?.roomTypeList?.firstOrNull { it.roomTypeEnum == other }
    }

    private fun selectSeatCount(seven: Boolean) {
        val type = selectedType ?: return
        val isSeven = type.roomTypeEnum == "GLODSEVENANGEL" || type.roomTypeEnum == "SING"
        // Switches only when the other size is asked for and is offered; tapping the current size
        // does nothing.
        if (seven != isSeven) counterpart(type.roomTypeEnum)?.let { selectType(it) }
    }

    private fun roomCards(typeEnum: String): List<CheckPreCreateRoom.RoomCard> {
        val check = preCheck ?: return emptyList()
        // Several room types share a card list; a type not listed here has no cards.
        return when (typeEnum) {
            "HALL", "EXCLUSIVE" -> check.room3CardList
            "SEVENANGEL", "SEVENFRIEND" -> check.room7CardList
            "GLODSEVENANGEL", "GLODNINEANGEL" -> check.goldAngleRoomCardList
            "SING", "NINESING" -> check.singRoomCardList
            "TRAIN" -> check.trainRoomCardList
            else -> emptyList()
        }
    }

    private fun buyRoomCard() {
        val type = selectedType ?: return
        // The first card of the type's list is the one bought.
        val card = roomCards(type.roomTypeEnum).firstOrNull()
        if (card == null) {
            ToastUtils2.show(getString(R.string.text_live_config_no_card))
            return
        }
        // hasCoupon is passed as true only when the pre-check gives "1".
        RoomCardBuyActivity.start(this, card.cardId, type.roomTypeEnum, card.cardName, preCheck?.hasCoupon == "1", card.cardPrice)
    }

    private fun createRoom() {
        val type = selectedType
        if (type == null) {
            ToastUtils2.show(getString(R.string.text_live_config_choose_type))
            return
        }
        val name = mBinding.etRoomName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtils2.show(getString(R.string.text_live_config_input_name))
            return
        }
        // A missing card is handled before verification, so an unverified user without a card is
        // sent to buy first.
        if (type.needCard == 1 && type.leftTime <= 0) {
            buyRoomCard()
            return
        }
        // Anything other than "1", including no pre-check yet, counts as unverified.
        if (preCheck?.hasCertification != "1") {
            showAuthBeforeLiving()
            return
        }
        // The welcome line is trimmed like the name, but it may be empty.
        mViewModel.createLiveRoom(type.roomTypeId, name, mBinding.etRoomWelcome.text.toString().trim(), "0")
    }

    /** Going live needs the real-name verification first: the way to the auth center. */
    private fun showAuthBeforeLiving() {
        AlertDialog.Builder(this)
            .setContentView(R.layout.dialog_auth_befort_living)
            .setOnClickListener(R.id.tvCancel) { _, dialog -> dialog.dismiss() }
            .setOnClickListener(R.id.tvOk) { _, dialog ->
                dialog.dismiss()
                ActivityNavigator.start(this, AuthCenterActivity::class.java)
            }
            .create()
            .show()
    }

    /**
     * Returning from the card purchase or from verification brings the user back here, and the new
     * pre-check updates the page through onPreCheck.
     */
    override fun onRestart() {
        super.onRestart()
        // Back from buying a room card or from verifying: the types' cards or the verification may have changed.
        mViewModel.checkPreCreateRoom(0)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            ActivityNavigator.start(context, LiveConfigActivity::class.java)
        }
    }
}
