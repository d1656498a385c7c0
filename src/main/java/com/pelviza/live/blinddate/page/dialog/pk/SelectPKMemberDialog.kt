/*
 * Builds the candidates for one PK side, or for the auction pick, from the hosting live activity's
 * seats rather than from a request. initData checks the arguments and the host and resolves the
 * room type. seatMembers then turns the owner and each seated user into one PKMemberItem per seat
 * and restores earlier choices from the passed selection. The seat panel is handed the same
 * members list object that confirm later reads, so any pick has to land in those items as
 * customSelect and pkUserGroup. The dialog sits at the bottom and is 420 dp tall.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogSelectPkMemberBinding
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import unnamed.DensityUtils
import unnamed.MessageBus
import unnamed.click

/**
 * Picks the users on the room's seats for one side of a PK ("REDGROUP" / "BLUEGROUP") or the
 * guest to auction ("AUCTION"). Seats already on the other side are shown greyed. The choice goes
 * back on the bus: the whole red and blue selection on "key_bus_select_pk_member_list", the
 * auctioned guest (an empty item for none) on "KEY_BUS_select_auction_guest".
 */
class SelectPKMemberDialog : CommonDialogFragment<DialogSelectPkMemberBinding, ViewModelLiveBase>() {

    companion object {
        private const val KEY_ROOM_NAME = "key_live_Room_name"
        private const val KEY_ROOM_TYPE = "key_live_room_type"
        private const val KEY_SELECT_TYPE = "key_select_type"
        private const val KEY_SELECTED = "key_selected_members"

        /**
         * selected carries the current red and blue picks, or the auction pick, so that a reopened
         * dialog shows them as chosen again.
         */
        fun newInstance(roomName: String, roomType: String, selectType: String, selected: ArrayList<PKMemberItem>): SelectPKMemberDialog =
            SelectPKMemberDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_ROOM_NAME, roomName)
                    putString(KEY_ROOM_TYPE, roomType)
                    putString(KEY_SELECT_TYPE, selectType)
                    putParcelableArrayList(KEY_SELECTED, selected)
                }
            }

        /** The room type is the one of the room showing the dialog. */
        fun newInstance(roomName: String, selectType: String, selected: ArrayList<PKMemberItem>): SelectPKMemberDialog =
            newInstance(roomName, "", selectType, selected)
    }

    /**
     * Empty until initData runs. "AUCTION" switches seatMembers and confirm to the single-guest
     * rules; any other non-empty value is handled as a PK side.
     */
    private var selectType = ""
    /**
     * Owned by this dialog and passed by reference to the seat panel; confirm reads the selection
     * straight from these items.
     */
    private val members = ArrayList<PKMemberItem>()

    override fun createViewModel(): ViewModelLiveBase = ViewModelProvider(this).get(ViewModelLiveBase::class.java)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSelectPkMemberBinding =
        DialogSelectPkMemberBinding.inflate(inflater)

    override fun isFullScreen(): Boolean = false

    override fun initListener() {
        mBinding.tvOk.click { confirm() }
    }

    override fun initData() {
        setWindowLayout(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(420f).toInt())
        val args = arguments
        val room = activity as? BaseLiveActivity
        selectType = args?.getString(KEY_SELECT_TYPE) ?: ""
        // Without arguments, a BaseLiveActivity host or a select type there is nothing to list, so
        // the dialog closes.
        if (args == null || room == null || selectType.isEmpty()) {
            dismiss()
            return
        }
        // A missing or empty room type falls back to the host's. The three-argument newInstance
        // always passes "", so it always takes this path.
        val roomType = args.getString(KEY_ROOM_TYPE).orEmpty().ifEmpty { room.getRoomType() }
        // Any select type other than the two group names gets the auction title.
        mBinding.tvTitle.text = when (selectType) {
            "REDGROUP" -> "选择红方成员"
            "BLUEGROUP" -> "选择蓝方成员"
            else -> "选择拍卖嘉宾"
        }
        val selected = args.getParcelableArrayList<PKMemberItem>(KEY_SELECTED) ?: arrayListOf()
        members.clear()
        members.addAll(seatMembers(room, selected))
        mBinding.seatPkPanel.setLiveRoomType(roomType)
        mBinding.seatPkPanel.setSelectData(members, selectType)
    }

    /** One item per occupied seat (the owner on seat 0), marked as already chosen where it was. */
    private fun seatMembers(room: BaseLiveActivity, selected: List<PKMemberItem>): List<PKMemberItem> {
        // Keyed by seat position so that each seat yields at most one item. The owner goes in
        // first on "0", and a later seat user who claims a position already taken is skipped.
        val bySeat = LinkedHashMap<String, PKMemberItem>()
        val ownerUid = room.getOwnerUid()
        if (ownerUid.isNotEmpty()) {
            bySeat["0"] = PKMemberItem(
                userId = ownerUid, nickName = room.getOwnerNickName(), avatarUrl = room.getOwnerAvatar(), position = "0"
            )
        }
        room.getSeatUsers().forEach { user ->
            val position = user.position
            // Users with no id, or with a position that is not an integer, are dropped; this keeps
            // the toInt in the final sort from throwing.
            if (user.userId.isEmpty() || position.toIntOrNull() == null || bySeat.containsKey(position)) return@forEach
            bySeat[position] = PKMemberItem(
                userId = user.userId, nickName = user.nickName, avatarUrl = user.avatarUrl,
                position = position, mysteryMan = user.mysteryMan
            )
        }
        // Earlier picks are matched by userId, not by seat, so a user who has changed seats keeps
        // their earlier choice.
        bySeat.values.forEach { item ->
            val chosen = selected.firstOrNull { it.userId == item.userId } ?: return@forEach
            if (selectType == "AUCTION") {
                // For an auction an item counts as chosen if it was chosen before, or if it
                // appears in selected with no PK group. For example, an entry with customSelect
                // false and pkUserGroup "" comes back ticked.
                item.customSelect = chosen.customSelect || chosen.pkUserGroup.isEmpty()
            } else if (chosen.pkUserGroup == "REDGROUP" || chosen.pkUserGroup == "BLUEGROUP") {
                // For a PK side only entries already in red or blue are restored, and they keep
                // their group, so seats on either side come back marked.
                item.customSelect = true
                item.pkUserGroup = chosen.pkUserGroup
            }
        }
        // Seats come back in numeric order, so "10" sorts after "2" rather than before it.
        return bySeat.values.sortedBy { it.position.toInt() }
    }

    private fun confirm() {
        if (selectType == "AUCTION") {
            // Only the first ticked item is posted, even when several are ticked.
            val guest = members.firstOrNull { it.customSelect } ?: PKMemberItem()
            MessageBus.get<PKMemberItem>("KEY_BUS_select_auction_guest").post(guest)
        } else {
            // Both sides are posted together, whichever side was being picked. Ticked items that
            // have no red or blue group are left out.
            val chosen = ArrayList(members.filter {
                it.customSelect && (it.pkUserGroup == "REDGROUP" || it.pkUserGroup == "BLUEGROUP")
            })
            MessageBus.get<ArrayList<PKMemberItem>>("key_bus_select_pk_member_list").post(chosen)
        }
        dismiss()
    }
}
