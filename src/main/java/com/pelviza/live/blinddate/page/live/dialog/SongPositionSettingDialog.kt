/*
 * Lets the user pick which mic position sings next in a song room, shown as a three-column grid.
 * Setup builds a fixed list of positions from the arguments. A posted first load and each
 * swipe-to-refresh then ask the view model for the room's queue state. The returned map switches
 * positions on or off, and a tap selects at most one enabled position. Confirming sends that
 * position's code through the view model, and the set-result stream then shows a toast and closes
 * the dialog.
 */
package com.pelviza.live.blinddate.page.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.KtvDialogPositionOptionSettingBinding
import com.pelviza.live.blinddate.entity.ktv.PositionSettingItem
import com.pelviza.live.blinddate.helper.gift.ViewModelGift
import com.pelviza.live.blinddate.widget.RecyclerGridDivider
import unnamed.DensityUtils
import unnamed.Logger
import unnamed.ToastUtils2
import unnamed.ViewUtils

class SongPositionSettingDialog :
    CommonDialogFragment<KtvDialogPositionOptionSettingBinding, ViewModelGift>() {
    /**
     * Created in initData over listData. The same list object is changed in place, so
     * notifyDataSetChanged redraws from it.
     */
    private var adapter: PositionSettingAdapter? = null
    private var roomName = ""
    private val listData = ArrayList<PositionSettingItem>()
    /**
     * The one chosen item, or null when nothing is chosen; confirm sends its position code.
     */
    private var selectedItem: PositionSettingItem? = null

    override fun initViews() {
        fullDialog()
    }

    override fun bindListeners() {
        if (binding != null) {
            binding.swipeRefresh.setOnRefreshListener {
                refreshOnSwipe()
            }
            ViewUtils.click(binding.barView.leftBackImage) {
                dismiss()
            }
            ViewUtils.click(binding.tvConfirm) {
                // Copied to a local val so the null check smart-casts for the call below.
                val target = selectedItem
                Logger.debug(loggerTag,"===>>> $selectedItem")
                if (target == null) {
                    ToastUtils2.show("请选择下一轮麦序")
                } else {
                    // Sends the position code, for example "3" for the third mic or "0" for the
                    // host mic. The result arrives on singQueueSetLiveData and is handled by
                    // onSetSuccess.
                    vm?.setSingQueueData(roomName, target.position)
                }
            }
        }

        adapter?.setOnItemClickListener {
            onItemClick(it)
        }
    }

    override fun observeViewModel() {
        vm?.let {
            it.singQueueLiveData.observe(this, {map ->
                onEnableMapChanged(map)
            })

            it.getLoadCompleteEvent().observe(this, {loading ->
                onLoadingFinished(loading)
            })

            it.singQueueSetLiveData.observe(this, {success ->
                onSetSuccess(success)
            })
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): KtvDialogPositionOptionSettingBinding {
        return KtvDialogPositionOptionSettingBinding.inflate(inflater)
    }

    override fun createViewModel(): ViewModelGift {
        return ViewModelProvider(this).get(ViewModelGift::class.java)
    }

    override fun initData() {
        // A fixed height of 570 dp, converted to pixels.
        setDialogHeight(DensityUtils.dp2px(570f).toInt())
        // getString with a default is non-null whenever arguments exist, so this branch runs only
        // with no arguments. It closes the dialog and skips the rest of setup.
        roomName = arguments?.getString(KEY_ROOM_NAME,"") ?: let {
            dismiss()
            return
        }
        val roomType = arguments?.getString(KEY_LIVE_ROOM_TYPE,"")
        if (roomName.isEmpty()) {
            dismiss()
            return
        }
        // Codes are the mic numbers as strings, with the host mic as "0". They are matched against
        // the keys of the map from singQueueLiveData.
        listData.clear()
        listData.add(PositionSettingItem("1号麦","1"))
        listData.add(PositionSettingItem("2号麦","2"))
        listData.add(PositionSettingItem("3号麦","3"))
        listData.add(PositionSettingItem("4号麦","4"))
        listData.add(PositionSettingItem("5号麦","5"))
        listData.add(PositionSettingItem("6号麦","6"))
        // NINESING rooms add mics 7 and 8, so nine items fill three full rows. Any other type
        // gives seven items, which leaves the host mic alone in the last row.
        if (roomType == "NINESING") {
            listData.add(PositionSettingItem("7号麦","7"))
            listData.add(PositionSettingItem("8号麦","8"))
            binding.tvNextSingDesc.text = mContext.resources.getString(R.string.text_next_sing_nine_desc)
        } else {
            binding.tvNextSingDesc.text = mContext.resources.getString(R.string.text_next_sing_seven_desc)
        }
        listData.add(PositionSettingItem("主持麦","0"))

        if (binding != null) {
            // Posting runs the first request on a later pass of the main thread's queue rather
            // than inside setup.
            binding.swipeRefresh.post {
                refreshAfterPost()
            }
            adapter = PositionSettingAdapter(mContext, listData)
            binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
            binding.recyclerView.adapter = adapter

            val spaceSize = DensityUtils.dp2px(6)
            binding.recyclerView.addItemDecoration(
                RecyclerGridDivider(
                    mContext, spaceSize, R.color.transparent
                )
            )
        }
    }

    /**
     * Toggles the tapped item: tapping the selected item clears the choice, and tapping another
     * enabled item selects it and clears the rest. Example: with mic 2 selected, tapping mic 5
     * marks 5 selected, points selectedItem at it and unmarks mic 2.
     */
    private fun onItemClick(position: Int) {
        if (listData.size < position) {
            return
        }
        val item = listData[position]
        // Disabled positions only show a toast and leave the current selection unchanged.
        if (!item.customEnable) {
            ToastUtils2.show("该麦位没有歌单，不能设置")
            return
        }
        item.customSelect = !item.customSelect
        if (item.customSelect) {
            selectedItem = item
            val positionDesc = if (item.position == "0") {
                "主持麦"
            } else {
                item.position + "号麦"
            }
            binding.tvPositionDesc.text =
                "本轮麦序演唱结束后，下个麦序会在${positionDesc}嘉宾"
        } else {
            selectedItem = null
            binding.tvPositionDesc.text = "若不设置，麦序会按照嘉宾麦位顺序轮"
        }

        // Only one position can be selected at a time
        listData.forEach {
            // Compared by position code; codes are unique in listData, so only the tapped item
            // keeps its flag.
            if (it.position != item.position) {
                it.customSelect = false
            }
        }
        adapter?.notifyDataSetChanged()
    }

    private fun refreshOnSwipe() {
        requestPositionList()
    }

    /**
     * Stops the refresh spinner on every update, even an empty map. Only positions present in the
     * map change: with {"1":"1","2":"0"}, mic 1 is enabled, mic 2 disabled and the rest keep their
     * previous flag.
     */
    private fun onEnableMapChanged(map: HashMap<String, String>) {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
        if (map.isNotEmpty()) {
            // A value of "1" marks a position that can be chosen
            listData.forEach {
                val position = it.position
                if (map.containsKey(position)) {
                    it.customEnable = map[position] == "1"
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Clears the spinner once the load-complete event fires; the loading value is not read.
     */
    private fun onLoadingFinished(loading: Boolean?) {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Runs on each emission of the set-result stream.
     */
    private fun onSetSuccess(success: Boolean?) {
        ToastUtils2.show("设置成功!")
        dismiss()
    }

    override fun onRestoreData(savedInstanceState: Bundle?) {

    }

    private fun refreshAfterPost() {
        requestPositionList()
    }

    /**
     * Shared by the first posted load and swipe-to-refresh; the answer arrives through
     * singQueueLiveData.
     */
    private fun requestPositionList() {
        vm?.getSingQueueData(roomName)
    }

    companion object {
        private const val KEY_ROOM_NAME = "key_room_name"
        private const val KEY_LIVE_ROOM_TYPE = "key_live_room_type"
        /**
         * Stores both values under this dialog's own keys. initData reads them back and closes the
         * dialog when the room name is missing or empty.
         */
        fun newInstance(roomName: String, liveRoomType: String): SongPositionSettingDialog {
            return SongPositionSettingDialog().apply {
                val bundle = Bundle()
                bundle.putString(KEY_ROOM_NAME, roomName)
                bundle.putString(KEY_LIVE_ROOM_TYPE, liveRoomType)
                arguments = bundle
            }
        }
    }
}
