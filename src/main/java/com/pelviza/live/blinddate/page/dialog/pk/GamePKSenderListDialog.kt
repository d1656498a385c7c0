/*
 * A dialog that shows the red and blue gift-sender rankings of a PK side by side, with red on the
 * left and blue on the right. initData reads the owner id, room name and optional GoldPKData from
 * the arguments, creates both adapters and renders the first snapshot. Pulling to refresh asks the
 * view model to reload. Its LiveData then either stops the spinner, re-renders both lists, or
 * closes the dialog when the PK ends. Each adapter holds the same list instance that
 * updateSenderLists later clears and refills, so updates reach the screen through
 * notifyDataSetChanged rather than by replacing the lists.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogGamePkSenderListBinding
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import unnamed.DensityUtils
import unnamed.MessageBus
import unnamed.StringFormatUtil
import java.util.Comparator

class GamePKSenderListDialog :
    CommonDialogFragment<DialogGamePkSenderListBinding, ViewModelLiveBase>() {

    companion object {
        private const val KEY_OWNER_ID = "key_owner_id"
        private const val KEY_ROOM_NAME = "KEY_ROOM_NAME"
        private const val KEY_PK_GAME_DATA = "KEY_PK_GAME_DATA"

        /**
         * 获取实例
         * @param ownerUid 主播id
         * @param roomName 房间名
         * @param data PK数据
         */
        fun newInstance(ownerUid: String, roomName: String, data: GoldPKData?) =
            GamePKSenderListDialog().apply {
                val bundle = Bundle().apply {
                    putString(KEY_OWNER_ID, ownerUid)
                    putString(KEY_ROOM_NAME, roomName)
                    putParcelable(KEY_PK_GAME_DATA, data)
                }
                arguments = bundle
            }
    }

    private lateinit var mAdapterRight: GameGroupSenderAdapter
    private lateinit var mAdapterLeft: GameGroupSenderAdapter
    /**
     * These list instances are handed to the adapters, so they are only ever mutated and never
     * reassigned.
     */
    private var redSenders = arrayListOf<PKMemberItem>()
    private var blueSenders = arrayListOf<PKMemberItem>()
    private var ownerId: String = ""
    private var roomName: String = ""

    override fun initData() {
        // The height is applied before the argument checks, so it is set even on the paths that
        // dismiss.
        setDialogHeight(DensityUtils.dp2px(490f).toInt())
        val arguments = arguments
        if (arguments == null) {
            dismiss()
            return
        }
        redSenders.clear()
        blueSenders.clear()
        ownerId = arguments.getString(KEY_OWNER_ID) ?: ""
        roomName = arguments.getString(KEY_ROOM_NAME) ?: ""
        // A missing or empty owner id or room name dismisses before the adapters are created.
        if (ownerId.isEmpty() || roomName.isEmpty()) {
            dismiss()
            return
        }
        mAdapterLeft = GameGroupSenderAdapter(mContext, redSenders)
        mAdapterRight = GameGroupSenderAdapter(mContext, blueSenders)
        binding.recyclerViewLeft.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerViewLeft.adapter = mAdapterLeft

        binding.recyclerViewRight.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerViewRight.adapter = mAdapterRight
        val parcelable =
            arguments.getParcelable<GoldPKData>(KEY_PK_GAME_DATA)
        // The initial snapshot is optional. Without it, both lists stay empty until the view model
        // delivers data.
        if (parcelable != null) {
            updateSenderLists(parcelable)
        }
    }

    override fun setupViews() {
        initView()
    }

    override fun bindListeners() {
        binding.swipeRefresh.setOnRefreshListener { reloadGameData() }
    }

    /**
     * 重新加载游戏PK数据，红蓝两方表
     */
    private fun reloadGameData() {
        // The reload is keyed only by the room name read in initData.
        viewModel?.loadGoldPkData(roomName, false)
    }

    override fun observeViewModel() {
        viewModel?.apply {
            // When the PK-end LiveData emits true, the countdown is ended and the dialog closes.
            pkEndLiveData().observe(this@GamePKSenderListDialog) {
                onPkEndedChanged(it)
            }
            // The load-finished signal only stops the refresh spinner, which covers reloads that
            // deliver no data.
            loadFinishLiveData().observe(this@GamePKSenderListDialog) {
                onRefreshFinished()
            }
            goldPkDataLiveData().observe(this@GamePKSenderListDialog) {
                onPkDataLoaded(it)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogGamePkSenderListBinding {
        return DialogGamePkSenderListBinding.inflate(inflater)
    }


    override fun createViewModel(): ViewModelLiveBase {
        return ViewModelProvider(this)[ViewModelLiveBase::class.java]
    }

    /**
     * 更新红蓝两方表
     *
     * @param goldPKData PK数据
     */
    private fun updateSenderLists(goldPKData: GoldPKData) {
        // Entries are split by their exact group string. An item whose group is neither value
        // appears in neither list.
        val senderPkData = goldPKData.senderPkData
        val blueList = ArrayList<PKMemberItem>()
        senderPkData.forEach {
            if (it.pkUserGroup == "BLUEGROUP") {
                blueList.add(it)
            }
        }
        val redList = ArrayList<PKMemberItem>()
        senderPkData.forEach {
            if (it.pkUserGroup == "REDGROUP") {
                redList.add(it)
            }
        }

        // A side with no entries in the new data keeps its previous rows and total on screen.
        if (redList.isNotEmpty()) {
            // 以金币数降序排列
            redSenders.clear()
            // The sorted copy fills the adapter list, while the total is summed from the unsorted
            // redList. For example, amounts 5, 20 and 10 show as rows 20, 10, 5 with the label
            // "红方35".
            redSenders.addAll(redList.sortedWith(RedSenderComparator()))
            var total = 0
            redList.forEach {
                total += it.amount
            }
            binding.leftTotalText.text = StringFormatUtil.format("红方%s", total)
            mAdapterLeft.notifyDataSetChanged()
        }

        if (blueList.isNotEmpty()) {
            blueSenders.clear()
            blueSenders.addAll(blueList.sortedWith(BlueSenderComparator()))
            var total = 0
            blueList.forEach {
                total += it.amount
            }
            // The number comes before the side name here, which is the reverse of the red label.
            binding.rightTotalText.text = StringFormatUtil.format("%s蓝方", total)
            mAdapterRight.notifyDataSetChanged()
        }
    }

    /**
     * 刷新完成回调
     */
    private fun onRefreshFinished() {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * PK数据
     *
     * @param goldPKData PK数据
     */
    private fun onPkDataLoaded(goldPKData: GoldPKData) {
        // Delivered data also stops the spinner, so it does not depend on the load-finished signal
        // arriving.
        binding.swipeRefresh.isRefreshing = false
        updateSenderLists(goldPKData)

    }

    /**
     * PK结束时通知结束倒计时并关闭弹窗
     *
     * @param isEnd 是否结束PK
     */
    private fun onPkEndedChanged(isEnd: Boolean) {
        if (isEnd) {
            // The bus channel and the posted payload are the same key string. The post happens
            // before dismissing.
            MessageBus.get("key_bus_end_pk_count_down_time")
                .post("key_bus_end_pk_count_down_time")
            dismiss()
        }
    }

    /**
     * 比较红方PK数据
     */
    class RedSenderComparator : Comparator<PKMemberItem> {
        /**
         * Returns 1 when o2 has more, which places larger amounts first. Equal amounts return 0,
         * and Kotlin's sortedWith is stable, so tied senders keep their incoming order.
         */
        override fun compare(o1: PKMemberItem, o2: PKMemberItem): Int {
            // 以金币数降序排列
            return when {
                o2.amount > o1.amount -> 1
                o2.amount < o1.amount -> -1
                else -> 0
            }
        }
    }

    /**
     * 比较蓝方PK数据
     */
    class BlueSenderComparator : Comparator<PKMemberItem> {
        /**
         * The ordering rule is the same as RedSenderComparator: descending by amount, with ties
         * kept in incoming order.
         */
        override fun compare(o1: PKMemberItem, o2: PKMemberItem): Int {
            return when {
                o2.amount > o1.amount -> 1
                o2.amount < o1.amount -> -1
                else -> 0
            }
        }
    }

    /**
     * Nothing is restored here. Lists and labels are rebuilt from the arguments in initData and
     * from later view-model data.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {

    }
}
