/*
 * Lists the guests of a single PK through MultiPkUserListAdapter, using one list that is filled
 * twice. initData fills it from the arguments, and goldPkDataLiveData replaces its contents once
 * loadGoldPkData answers. Both fills sort by amount, highest first. The end button is shown only
 * when the stored owner id equals the signed-in user id; it asks for confirmation and calls endPk.
 * A true value on pkEndLiveData then posts the countdown-end event on the bus and closes the
 * dialog.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogPkSingleDetailBinding
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.MessageBus
import unnamed.UserInfoManager
import unnamed.ViewUtils

/**
 * The guests of a single PK (everyone for themselves), most roses first: those of the PK event that
 * opened it, then the PK's data loaded when it opens. Only the room owner sees the end button.
 */
class SinglePKUserListDataDialog : CommonDialogFragment<DialogPkSingleDetailBinding, ViewModelLiveBase>() {

    companion object {
        /**
         * Both the owner id and the room name are required; initData closes the dialog if either
         * one is missing.
         */
        fun newInstance(ownerUid: String, roomName: String, userPkData: ArrayList<PKMemberItem>): SinglePKUserListDataDialog =
            SinglePKUserListDataDialog().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putString("key_owner_id", ownerUid)
                    bundle.putString("KEY_ROOM_NAME", roomName)
                    bundle.putParcelableArrayList("KEY_USER_PK_DATA", userPkData)
                }
            }
    }

    private var ownerUid = ""
    private var roomName = ""
    /**
     * The adapter holds this same list, so both fills change it in place and call notify instead
     * of setting a new adapter.
     */
    private val userPkData = ArrayList<PKMemberItem>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPkSingleDetailBinding =
        DialogPkSingleDetailBinding.inflate(inflater)

    override fun createViewModel(): ViewModelLiveBase = ViewModelProvider(this).get(ViewModelLiveBase::class.java)

    override fun initListener() {
        ViewUtils.click(mBinding.tvEnd) {
            DialogHelper.showConfirmDialog(mContext, "确定结束这场PK吗？") {
                viewModel.endPk(roomName, true)
            }
        }
    }

    override fun observeData() {
        // the PK's members as the server has them now, most roses first
        viewModel.goldPkDataLiveData().observe(this) { data ->
            userPkData.clear()
            // Amounts 5, 20 and 12 come out as 20, 12, 5. The sort is stable, so equal amounts
            // keep the server's order.
            userPkData.addAll(data.userPkData.sortedByDescending { it.amount })
            // The ?. skips the notify while no adapter has been set yet.
            mBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
        viewModel.pkEndLiveData.observe(this) {
            // Only true closes the dialog; false leaves it open.
            if (it) {
                // The event uses its own key as the payload.
                MessageBus.get("key_bus_end_pk_count_down_time").post("key_bus_end_pk_count_down_time")
                dismiss()
            }
        }
    }

    override fun initData() {
        setDialogHeight(DensityUtils.dp2px(380f).toInt())
        val bundle = arguments
        ownerUid = bundle?.getString("key_owner_id") ?: ""
        roomName = bundle?.getString("KEY_ROOM_NAME") ?: ""
        if (ownerUid.isEmpty() || roomName.isEmpty()) {
            dismiss()
            return
        }
        // Only the user whose id matches the owner id passed in sees the end button.
        if (ownerUid == UserInfoManager.loadUserId()) ViewUtils.show(mBinding.tvEnd) else ViewUtils.gone(mBinding.tvEnd)
        userPkData.clear()
        bundle?.getParcelableArrayList<PKMemberItem>("KEY_USER_PK_DATA")?.let { data ->
            userPkData.addAll(data.sortedByDescending { it.amount })
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = MultiPkUserListAdapter(mContext, userPkData)
        // The refresh is requested after the adapter is in place, so its answer replaces the
        // argument list on screen.
        viewModel.loadGoldPkData(roomName, false)
    }
}
