package com.pelviza.live.blinddate.page.live.ktv.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.KtvDialogPlaySongsListBinding
import com.pelviza.live.blinddate.entity.ktv.ChosenSongItem
import com.pelviza.live.blinddate.entity.ktv.ChosenSongListBean
import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity
import com.pelviza.live.blinddate.entity.ktv.SingerGuestItem
import com.pelviza.live.blinddate.entity.ktv.SongOperateWrapper
import com.pelviza.live.blinddate.helper.gift.ViewModelGift
import com.pelviza.live.blinddate.page.live.BaseLiveSingActivity
import com.pelviza.live.blinddate.page.live.dialog.SongRoomOptionSettingDialog
import com.pelviza.live.blinddate.page.live.ktv.ChooseSongDialog
import com.pelviza.live.blinddate.page.live.ktv.adapter.ChosenSongListAdapter
import com.pelviza.live.blinddate.widget.view.HeadView
import unnamed.DensityUtils
import unnamed.FlagUtils
import unnamed.SingOperateType
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils
import unnamed.click

/**
 * The song room's queue: the song being sung and the songs chosen after it, each with its singer
 * and the user who chose it. A singer (or the room owner) starts, changes or drops a queued song,
 * or stops the song being sung; anyone on a seat adds a free-choice entry ("随便唱") for themselves,
 * the owner one for the guest picked in the seat panel; others order one for a guest with the
 * room's order gift ([SendSongGiftDialog]). Shown with its class name as tag, so the
 * song pages hand a newly chosen song to [addSong].
 */
class SongPlayListDialog : CommonDialogFragment<KtvDialogPlaySongsListBinding, ViewModelGift>() {

    private val songs = ArrayList<ChosenSongItem>()
    private lateinit var adapter: ChosenSongListAdapter
    private var roomName = ""
    private var roomType = ""
    private var ownerUserId = ""
    private var singing: ChosenSongItem? = null
    private var selectedSingerId = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): KtvDialogPlaySongsListBinding =
        KtvDialogPlaySongsListBinding.inflate(inflater)

    override fun createViewModel(): ViewModelGift = ViewModelProvider(this)[ViewModelGift::class.java]

    override fun isFullScreen(): Boolean = false

    override fun initViews() {
        setDialogHeight(DensityUtils.dp2px(560f).toInt())
        roomName = arguments?.getString(KEY_ROOM_NAME, "") ?: ""
        roomType = arguments?.getString(KEY_ROOM_TYPE, "") ?: ""
        ownerUserId = arguments?.getString(KEY_OWNER_ID, "") ?: ""
        adapter = ChosenSongListAdapter(mContext, songs)
        adapter.ownerUserId = ownerUserId
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        val isOwner = ownerUserId == UserInfoManager.loadUserId()
        if (isOwner) ViewUtils.show(binding.containerOwnerPanel) else ViewUtils.gone(binding.containerOwnerPanel)
        if (isOwner) ViewUtils.show(binding.ivAddEmptySongForGuest) else ViewUtils.gone(binding.ivAddEmptySongForGuest)
        if (isOwner) ViewUtils.gone(binding.ivSendSongGiftPage) else ViewUtils.show(binding.ivSendSongGiftPage)
    }

    override fun initListeners() {
        binding.barView.leftBackImage.click { dismiss() }
        binding.swipeRefresh.setOnRefreshListener { loadSongs() }
        binding.containerOwnerPanel.click {
            SongRoomOptionSettingDialog.newInstance(roomName, roomType).show(requireActivity().supportFragmentManager)
        }
        binding.ivSendSongGiftPage.click {
            SendSongGiftDialog.newInstance(roomName).show(requireActivity().supportFragmentManager)
        }
        binding.ivAddEmptySongForSelf.click { addFreeSong(UserInfoManager.loadUserId()) }
        binding.ivAddEmptySongForGuest.click {
            if (selectedSingerId.isEmpty()) {
                ToastUtils2.show("请先选择麦上嘉宾")
            } else {
                addFreeSong(selectedSingerId)
            }
        }
        binding.ivEarlyStop.click {
            val song = singing ?: return@click
            operate(song, SingOperateType.ENDSING)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = songs.getOrNull(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                // an entry without a song: pick one; with a song: start it
                R.id.ivOptionMore -> if (item.songCode.isEmpty()) chooseSong(item) else operate(item, SingOperateType.STARTSING)
                R.id.ivSingNow -> operate(item, SingOperateType.STARTSING)
                R.id.ivChangeSong -> chooseSong(item)
                R.id.ivSkipSong -> operate(item, SingOperateType.DELSONG)
            }
        }
    }

    override fun observeViewModel() {
        viewModel.chosenSongListLiveData.observe(this) { showSongs(it) }
        viewModel.singOperateLiveData.observe(this) { onOperated(it) }
        viewModel.loadFinished.observe(this) { binding.swipeRefresh.isRefreshing = false }
    }

    override fun initData() {
        if (roomName.isEmpty()) {
            ToastUtils2.show("参数异常")
            dismiss()
            return
        }
        loadSongs()
    }

    private fun loadSongs() {
        viewModel.chosenSongList(roomName)
    }

    /** A song was chosen on the song pages: the queue shows it once it is reloaded. */
    fun addSong(entity: LiveMemberMusicEntity) {
        loadSongs()
        (activity as? BaseLiveSingActivity)?.onSongQueueChanged()
    }

    private fun chooseSong(item: ChosenSongItem) {
        ChooseSongDialog.newInstance(roomName, item.chooseId, item.singerUserId)
            .show(requireActivity().supportFragmentManager)
    }

    private fun addFreeSong(singerUserId: String) {
        viewModel.singOperate(roomName, "", SingOperateType.CHOOSESONG, "", singerUserId)
    }

    private fun operate(item: ChosenSongItem, type: SingOperateType) {
        val me = UserInfoManager.loadUserId()
        if (item.singerUserId != me && ownerUserId != me) {
            ToastUtils2.show("只有演唱者或房主可以操作")
            return
        }
        viewModel.singOperate(roomName, item.songCode, type, item.chooseId, item.singerUserId, toMusic(item))
    }

    private fun onOperated(operate: SongOperateWrapper) {
        loadSongs()
        (activity as? BaseLiveSingActivity)?.onSongOperated(operate)
        if (operate.singOperate == SingOperateType.STARTSING.value) dismiss()
    }

    private fun showSongs(bean: ChosenSongListBean) {
        binding.swipeRefresh.isRefreshing = false
        if (bean.ownerUserId.isNotEmpty()) {
            ownerUserId = bean.ownerUserId
            adapter.ownerUserId = ownerUserId
        }
        val current = bean.singingSong
        if (current.chooseId.isEmpty()) {
            singing = null
            ViewUtils.gone(binding.containerSinging)
            ViewUtils.show(binding.tvSingingEmpty)
        } else {
            singing = current
            ViewUtils.show(binding.containerSinging)
            ViewUtils.gone(binding.tvSingingEmpty)
            binding.tvNickName.text = FlagUtils.getDisplayName(current.singerMysteryMan, current.singerName)
            binding.tvSongName.text = if (current.songName.isEmpty()) "歌曲：随便唱" else "歌曲：${current.songName}"
            binding.headViewSinging.setHeadUrl(current.singerAvatarUr)
            binding.tvNickNameBoss.text = FlagUtils.getDisplayName(current.chooserMysteryMan, current.chooserNickName)
            binding.headViewBoss.setHeadUrl(current.chooserAvatarUrl)
            val me = UserInfoManager.loadUserId()
            if (current.singerUserId == me || ownerUserId == me) ViewUtils.show(binding.ivEarlyStop) else ViewUtils.gone(binding.ivEarlyStop)
        }
        songs.clear()
        songs.addAll(bean.songList)
        adapter.notifyDataSetChanged()
        binding.tvReadyTitle.text = "待唱歌单(${bean.totalNum.ifEmpty { songs.size.toString() }})"
        if (songs.isEmpty()) ViewUtils.show(binding.tvReadyEmpty) else ViewUtils.gone(binding.tvReadyEmpty)
        showSingers(bean.singerList)
    }

    /** The seat panel: a head per guest on a seat; the owner taps one to add a free song for them. */
    private fun showSingers(singers: List<SingerGuestItem>) {
        val row = LinearLayout(mContext)
        row.orientation = LinearLayout.HORIZONTAL
        val size = DensityUtils.dp2px(40f).toInt()
        val margin = DensityUtils.dp2px(6f).toInt()
        if (singers.none { it.singerUserId == selectedSingerId }) selectedSingerId = ""
        for (singer in singers) {
            val head = HeadView(mContext)
            head.setHeadUrl(singer.singerAvatarUrl)
            head.alpha = if (singer.singerUserId == selectedSingerId) 1f else 0.5f
            head.setOnClickListener {
                selectedSingerId = singer.singerUserId
                showSingers(singers)
            }
            val params = LinearLayout.LayoutParams(size, size)
            params.marginEnd = margin
            row.addView(head, params)
        }
        binding.seatPanelView.removeAllViews()
        binding.seatPanelView.addView(row)
    }

    private fun toMusic(item: ChosenSongItem) = LiveMemberMusicEntity(
        songName = item.songName,
        songCode = item.songCode.toLongOrNull() ?: 0L,
        songType = item.songType,
        singerMysteryMan = item.singerMysteryMan,
        customSingerAvatarUrl = item.singerAvatarUr,
        customSingerNickName = item.singerName,
        customSingerUserId = item.singerUserId,
        chooseId = item.chooseId,
        roomName = roomName
    )

    companion object {
        private const val KEY_ROOM_NAME = "key_room_name"
        private const val KEY_ROOM_TYPE = "key_live_room_type"
        private const val KEY_OWNER_ID = "key_owner_user_id"

        fun newInstance(roomName: String, roomType: String, ownerUserId: String): SongPlayListDialog {
            val bundle = Bundle()
            bundle.putString(KEY_ROOM_NAME, roomName)
            bundle.putString(KEY_ROOM_TYPE, roomType)
            bundle.putString(KEY_OWNER_ID, ownerUserId)
            val dialog = SongPlayListDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
