/*
 * Shows the two teams of a multi-member PK as side-by-side lists and lets the room owner end the
 * PK. newInstance packs the owner id, room name and both member lists into the arguments. initData
 * reads them back, sorts each list by amount from highest to lowest, and binds them to two
 * MultiPkUserListAdapter instances. The end button asks for confirmation and calls endPk, and
 * observeData dismisses once pkEndLiveData turns true. Missing arguments, or an empty owner id or
 * room name, dismiss the dialog.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogPkMultiDetailBinding
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.MessageBus
import unnamed.UserInfoManager
import unnamed.ViewUtils

class MultiPKUserListDataDialog : CommonDialogFragment<DialogPkMultiDetailBinding, ViewModelLiveBase>() {

    companion object {
        /**
         * Argument keys written here must match the ones initData reads; the red list becomes the
         * left side and the blue list the right side.
         */
        fun newInstance(
            ownerUid: String,
            roomName: String,
            redUserPkData: ArrayList<PKMemberItem>,
            blueUserPkData: ArrayList<PKMemberItem>
        ): MultiPKUserListDataDialog {
            return MultiPKUserListDataDialog().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putString("key_owner_id", ownerUid)
                    bundle.putString("KEY_ROOM_NAME", roomName)
                    bundle.putParcelableArrayList("KEY_LEFT_USER_PK_DATA", redUserPkData)
                    bundle.putParcelableArrayList("KEY_RIGHT_USER_PK_DATA", blueUserPkData)
                }
            }
        }
    }

    private var ownerUid = ""
    private var roomName = ""
    private var leftUserPkData = ArrayList<PKMemberItem>()
    private var rightUserPkData = ArrayList<PKMemberItem>()
    /**
     * Set only on the successful path of initData; if it dismisses early these stay uninitialized,
     * and reading them would throw.
     */
    private lateinit var mAdapterLeft: MultiPkUserListAdapter
    private lateinit var mAdapterRight: MultiPkUserListAdapter

    override fun initView() {
        loadData()
    }

    override fun initListener() {
        mBinding?.apply {
            ViewUtils.click(tvEnd) {
                // Ending needs a second confirmation; endPk is only called if the user accepts.
                DialogHelper.showConfirmDialog(mContext, "确定结束这场PK吗？") {
                    viewModel?.endPk(roomName, true)
                }
            }
        }
    }

    override fun observeData() {
        // Only a true value acts: it posts the end-countdown event on the bus before dismissing,
        // and false is ignored.
        viewModel?.pkEndLiveData?.observe(this) {
            if (it) {
                MessageBus.get("key_bus_end_pk_count_down_time").post("key_bus_end_pk_count_down_time")
                dismiss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPkMultiDetailBinding {
        return DialogPkMultiDetailBinding.inflate(inflater)
    }

    override fun createViewModel(): ViewModelLiveBase {
        return ViewModelProvider(this).get(ViewModelLiveBase::class.java)
    }

    override fun initData() {
        setDialogHeight(DensityUtils.dp2px(380f).toInt())
        arguments?.also { bundle ->
            leftUserPkData.clear()
            rightUserPkData.clear()
            ownerUid = bundle.getString("key_owner_id") ?: ""
            roomName = bundle.getString("KEY_ROOM_NAME") ?: ""
            if (ownerUid.isNotEmpty() && roomName.isNotEmpty()) {
                mBinding?.apply {
                    // The end button is visible only when the signed-in user is the room owner.
                    if (ownerUid == UserInfoManager.loadUserId()) {
                        ViewUtils.show(tvEnd)
                    } else {
                        ViewUtils.gone(tvEnd)
                    }
                }
                bundle.getParcelableArrayList<PKMemberItem>("KEY_LEFT_USER_PK_DATA")?.also { data ->
                    if (data.isNotEmpty()) {
                        // Sorted highest amount first; for example amounts 5, 20 and 10 are shown
                        // as 20, 10, 5.
                        leftUserPkData.addAll(data.sortedWith(LeftPkAmountComparator()))
                    }
                }
                bundle.getParcelableArrayList<PKMemberItem>("KEY_RIGHT_USER_PK_DATA")?.also { data ->
                    if (data.isNotEmpty()) {
                        rightUserPkData.addAll(data.sortedWith(RightPkAmountComparator()))
                    }
                }
                // Both adapters wrap the lists filled above, so those lists must be complete
                // before this point.
                mAdapterLeft = MultiPkUserListAdapter(mContext, leftUserPkData)
                mAdapterRight = MultiPkUserListAdapter(mContext, rightUserPkData)
                mBinding?.apply {
                    recyclerViewLeft.layoutManager = LinearLayoutManager(mContext)
                    recyclerViewLeft.adapter = mAdapterLeft
                    recyclerViewRight.layoutManager = LinearLayoutManager(mContext)
                    recyclerViewRight.adapter = mAdapterRight
                }
            } else {
                dismiss()
            }
        } ?: kotlin.run {
            dismiss()
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {

    }

    /**
     * Both comparators order by amount descending by passing o2 before o1 to compareValues.
     */
    class LeftPkAmountComparator : Comparator<PKMemberItem> {
        override fun compare(o1: PKMemberItem, o2: PKMemberItem): Int {
            return compareValues(o2.amount, o1.amount)
        }
    }

    class RightPkAmountComparator : Comparator<PKMemberItem> {
        override fun compare(o1: PKMemberItem, o2: PKMemberItem): Int {
            return compareValues(o2.amount, o1.amount)
        }
    }
}
