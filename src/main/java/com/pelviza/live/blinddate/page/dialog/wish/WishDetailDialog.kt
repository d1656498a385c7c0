/*
 * Keeps the owner's wishes in a local list capped at three and mirrors it into the three
 * WishItemView slots. The slots have a view mode and an edit mode, and only the owner can reach
 * edit mode. Edits never change the list directly: confirmSlot and onWishRemoved send a changed
 * copy through setWishList, and the list is replaced only after wishSetLiveData fires and the list
 * is fetched again. A slot tap in edit mode sets the target index and opens the gift picker, whose
 * gifts and balance come from requestGiftNormal. Viewers instead send a wish's gift through the
 * Callback that the activity implements.
 */
package com.pelviza.live.blinddate.page.dialog.wish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogWishDetailBinding
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.wish.WishItem
import com.pelviza.live.blinddate.helper.gift.GiftListFragment
import com.pelviza.live.blinddate.helper.gift.ViewModelGift
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.blinddate.widget.WishItemView
import unnamed.DensityUtils
import unnamed.MessageBus
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * The anchor's wishes in a room: up to three gifts, each with how many are wanted and how many
 * were given. A viewer supports a wish by sending its gift through the room ([Callback]); the
 * anchor adds, replaces and removes wishes, and each change is saved at once and announced on the
 * bus key "key_bus_wish_gift_setup".
 */
class WishDetailDialog : CommonDialogFragment<DialogWishDetailBinding, ViewModelGift>(),
    WishItemView.OnWishItemActionListener {

    /** The room showing the dialog: it sends the wish gift the viewer picked. */
    interface Callback {
        /**
         * sendFreeType and the free marker on the gift are both "NOTFREE"; roseBalance is the last
         * balance the gift list reported.
         */
        fun sendGiftWithFreeType(sendFreeType: String, giftBean: GiftItemBean, userInfo: ShortUserInfo, roseBalance: String)
    }

    companion object {
        private const val KEY_ROOM_NAME = "KEY_ROOM_NAME"
        private const val KEY_OWNER_UID = "KEY_OWNER_UID"
        /**
         * Matches the three slot views; wishes beyond the third from the server are dropped.
         */
        private const val MAX_WISHES = 3

        fun newInstance(roomName: String, ownerUid: String): WishDetailDialog = WishDetailDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_ROOM_NAME, roomName)
                putString(KEY_OWNER_UID, ownerUid)
            }
        }
    }

    private var roomName = ""
    private var ownerUid = ""
    /**
     * Starts at "0" and is only replaced by a non-empty balance, so an empty balance keeps the
     * previous value.
     */
    private var balance = "0"
    /**
     * Can only become true for the owner, because setEditing ANDs the request with isOwner.
     */
    private var editing = false
    /**
     * -1 means no slot is being filled; confirmSlot refuses to save while it stays -1.
     */
    private var slotIndex = -1
    /**
     * The preset count; a number typed in the field overrides it.
     */
    private var needNum = 1
    private var selectedGift: GiftItemBean? = null
    private val wishes = ArrayList<WishItem>()
    private val gifts = ArrayList<GiftItemBean>()
    private lateinit var giftAdapter: GiftListFragment.GiftGridAdapter

    /**
     * An empty owner id never matches, even when the signed-in id is empty as well.
     */
    private fun isOwner() = ownerUid.isNotEmpty() && ownerUid == UserInfoManager.loadUserId()
    private fun slots(): List<WishItemView> = listOf(mBinding.item1, mBinding.item2, mBinding.item3)

    override fun createViewModel(): ViewModelGift = ViewModelProvider(this)[ViewModelGift::class.java]

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogWishDetailBinding.inflate(inflater, container, false)

    override fun isFullScreen(): Boolean = false

    override fun initView() {
        setDialogHeight(DensityUtils.dp2px(520f).toInt())
        slots().forEach { it.setOnClickWishListener(this) }
        giftAdapter = GiftListFragment.GiftGridAdapter(mContext, gifts)
        // Single choice: the tapped gift is marked selected and every other gift is unmarked, and
        // an index outside the list sets selectedGift to null.
        giftAdapter.setOnItemClickListener { position ->
            selectedGift = gifts.getOrNull(position)
            gifts.forEachIndexed { index, gift -> gift.selected = index == position }
            giftAdapter.notifyDataSetChanged()
        }
        mBinding.recyclerWish.layoutManager = GridLayoutManager(mContext, 4)
        mBinding.recyclerWish.adapter = giftAdapter
    }

    override fun initListener() {
        mBinding.ivWishCreate.click { setEditing(true) }
        // The edit icon toggles edit mode; the create icon only enters it.
        mBinding.ivWishEdit.click { setEditing(!editing) }
        mBinding.tvOptionOne.click { chooseCount(1) }
        mBinding.tvOptionFive.click { chooseCount(5) }
        mBinding.tvOptionTen.click { chooseCount(10) }
        mBinding.tvSelectConfirm.click { confirmSlot() }
    }

    override fun observeData() {
        viewModel.wishListLiveData.observe(this) { list ->
            wishes.clear()
            wishes.addAll(list.take(MAX_WISHES))
            bindSlots()
        }
        viewModel.giftDisplayLiveData.observe(this) { display ->
            if (display.balance.isNotEmpty()) balance = display.balance
            gifts.clear()
            gifts.addAll(display.giftList)
            giftAdapter.notifyDataSetChanged()
        }
        // After a save the room name is announced on the bus and the list is fetched again, which
        // redraws the slots.
        viewModel.wishSetLiveData.observe(this) {
            MessageBus.get("key_bus_wish_gift_setup").post(roomName)
            ToastUtils2.show("心愿已保存")
            viewModel.requestWishList(roomName, ownerUid)
        }
    }

    override fun initData() {
        roomName = arguments?.getString(KEY_ROOM_NAME) ?: ""
        ownerUid = arguments?.getString(KEY_OWNER_UID) ?: ""
        if (roomName.isEmpty() || ownerUid.isEmpty()) {
            dismiss()
            return
        }
        setEditing(false)
        viewModel.requestWishList(roomName, ownerUid)
        // The gift list also carries the viewer's balance, which the room's send checks.
        viewModel.requestGiftNormal("0")
    }

    private fun setEditing(edit: Boolean) {
        // A non-owner asking to edit ends up in view mode.
        editing = edit && isOwner()
        // Any switch drops a pending slot choice and closes the picker, so a save can never land
        // on a slot from the other mode.
        slotIndex = -1
        mBinding.tvTitle.text = if (editing) "编辑心愿" else "主播心愿"
        mBinding.textWishDesc.text = if (isOwner()) "设置想收到的礼物，观众送出即可助力心愿" else "送出心愿礼物，帮主播达成心愿"
        if (editing) mBinding.tvWishEditDesc.show() else mBinding.tvWishEditDesc.gone()
        mBinding.tvWishEditDesc.text = "点击空位添加心愿，最多${MAX_WISHES}个"
        showPicker(false)
        bindSlots()
    }

    private fun bindSlots() {
        val owner = isOwner()
        // An owner who is not editing sees the create icon when there are no wishes and the edit
        // icon when there are some; while editing only the edit icon stays, to leave edit mode.
        if (owner && !editing) {
            if (wishes.isEmpty()) mBinding.ivWishCreate.show() else mBinding.ivWishCreate.gone()
            if (wishes.isEmpty()) mBinding.ivWishEdit.gone() else mBinding.ivWishEdit.show()
        } else {
            mBinding.ivWishCreate.gone()
            if (owner) mBinding.ivWishEdit.show() else mBinding.ivWishEdit.gone()
        }
        slots().forEachIndexed { index, slot ->
            val wish = wishes.getOrNull(index)
            // In edit mode each filled slot is bound with true and each empty slot gets
            // setEmptyView, so every slot can be picked.
            if (editing) {
                slot.showWishSlot(index)
                if (wish != null) slot.bindWishItem(wish, true) else slot.setEmptyView(index)
            } else {
                slot.setInitIndex(index)
                // View mode resets each slot's index and fill state before binding, because the
                // same views are reused when the mode switches.
                slot.setSlotFilled(false)
                if (wish != null) {
                    // a slot hidden while it was empty shows again with its wish
                    slot.show()
                    slot.bindWishItem(wish, owner)
                } else slot.setupDataEmpty(true)
            }
        }
    }

    private fun showPicker(show: Boolean) {
        listOf(mBinding.recyclerWish, mBinding.tvOptionOne, mBinding.tvOptionFive, mBinding.tvOptionTen,
            mBinding.etOptionMore, mBinding.tvSelectConfirm).forEach { if (show) it.show() else it.gone() }
        // Opening the picker clears the previous gift choice, resets the count to 1 and empties
        // the typed field, so no earlier values carry over.
        if (show) {
            selectedGift = null
            gifts.forEach { it.selected = false }
            giftAdapter.notifyDataSetChanged()
            chooseCount(1)
            mBinding.etOptionMore.setText("")
        }
    }

    private fun chooseCount(count: Int) {
        needNum = count
        mBinding.tvOptionOne.isSelected = count == 1
        mBinding.tvOptionFive.isSelected = count == 5
        mBinding.tvOptionTen.isSelected = count == 10
    }

    private fun confirmSlot() {
        val gift = selectedGift
        if (slotIndex < 0 || gift == null) {
            ToastUtils2.show("请选择心愿礼物")
            return
        }
        val typed = mBinding.etOptionMore.text?.toString()?.trim().orEmpty()
        // Typed text overrides the preset: "3" gives 3, "abc" gives 0 and is rejected, and an
        // empty field uses needNum.
        val count = if (typed.isNotEmpty()) typed.toIntOrNull() ?: 0 else needNum
        if (count <= 0) {
            ToastUtils2.show("请输入正确的数量")
            return
        }
        val wish = WishItem(
            giftId = gift.giftId.toString(), giftName = gift.giftName, giftPrice = gift.giftPrice.toString(),
            giftIcon = gift.giftPic, giftEffects = gift.giftEffects, giftPlayType = gift.giftPlayType, needNum = count
        )
        val updated = ArrayList(wishes)
        // An index inside the list replaces that wish; an index equal to its size appends a new
        // wish.
        if (slotIndex < updated.size) updated[slotIndex] = wish else updated.add(wish)
        showPicker(false)
        slotIndex = -1
        viewModel.setWishList(roomName, updated)
    }

    private fun pickSlot(index: Int) {
        if (!editing) return
        // A new wish goes to the first empty slot, so the list has no gaps.
        slotIndex = minOf(index, wishes.size)
        showPicker(true)
    }

    override fun onWishSent(wishItem: WishItem?) {
        val wish = wishItem ?: return
        // The send only goes through if the host activity implements Callback; otherwise nothing
        // happens and the dialog stays open.
        val callback = activity as? Callback ?: return
        val room = activity as? BaseLiveActivity
        // The gift is rebuilt from the wish with a count of 1. An id or price that does not parse
        // becomes 0.
        val gift = GiftItemBean(
            giftPic = wish.giftIcon, giftId = wish.giftId.toIntOrNull() ?: 0, giftName = wish.giftName,
            giftPrice = wish.giftPrice.toIntOrNull() ?: 0, giftEffects = wish.giftEffects,
            giftPlayType = wish.giftPlayType, giftNum = 1, customFree = "NOTFREE"
        )
        // The owner is the receiver, on seat "0"; the nickname and avatar fall back to "" when the
        // host is not a BaseLiveActivity.
        val owner = ShortUserInfo(
            userId = ownerUid, nickName = room?.getOwnerNickName() ?: "", avatarUrl = room?.getOwnerAvatar() ?: "",
            position = "0"
        )
        callback.sendGiftWithFreeType("NOTFREE", gift, owner, balance)
        dismiss()
    }

    override fun onWishReplaced(selectedIndex: Int, wishItem: WishItem?) {
        pickSlot(selectedIndex)
    }

    override fun onWishClicked(selectedIndex: Int) {
        pickSlot(selectedIndex)
    }

    override fun onWishRemoved(selectedIndex: Int, wishItem: WishItem?) {
        // An index outside the current list is ignored, so a stale slot cannot remove the wrong
        // wish.
        if (selectedIndex !in wishes.indices) return
        val updated = ArrayList(wishes)
        updated.removeAt(selectedIndex)
        viewModel.setWishList(roomName, updated)
    }
}
