/*
 * Shows a paged list of songs for one room and lets the user pick one for a target user to sing.
 * `initData` reads the arguments, builds the list and calls `autoRefresh`. That fires the refresh
 * listener set in `bindListeners`, which sets `pageNo` and calls `loadSongPage`. Each page arrives
 * in `liveMemberMusicLiveData`, where `pageNo` decides whether the list is replaced or extended.
 * Tapping `ivOrder` stores `selectedSong` and sends a `CHOOSESONG` operation; when
 * `singOperateLiveData` answers with the same song code, the song is added to an open
 * `SongPlayListDialog` and a close message is posted on `MessageBus`.
 */
package com.pelviza.live.blinddate.page.live.ktv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.FragmentSongsBinding
import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity
import com.pelviza.live.blinddate.helper.gift.ViewModelGift
import com.pelviza.live.blinddate.page.live.ktv.dialog.SongPlayListDialog
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DensityUtils
import unnamed.MessageBus
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RtcMusicManager
import unnamed.SingOperateType
import unnamed.ToastUtils2
import unnamed.ViewUtils

class SongsFragment : CommonDialogFragment<FragmentSongsBinding, ViewModelGift>() {
    companion object {
        /**
         * Packs every value under the keys that `initData` reads back; the page type is stored as
         * its int, so `POP` becomes 1 and `SUNG` becomes 2.
         */
        fun newInstance(roomName: String, pageType: SongPageType, targetUid: String, chooseId: String, guestChooseFreeSongDirect: Boolean = false): SongsFragment {
            val arguments = Bundle()
            arguments.putInt("key_song_page_type", pageType.type)
            arguments.putString("key_choose_id", chooseId)
            arguments.putString("key_target_user_id", targetUid)
            arguments.putString("key_room_name", roomName)
            arguments.putBoolean("key_guest_choose_free_song_direct", guestChooseFreeSongDirect)
            val fragment = SongsFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
    
    /**
     * `type` is the value put in the arguments and, as a string, sent to `getSongList`.
     */
    enum class SongPageType(val type: Int) {
        POP(1), SUNG(2)
    }

    private lateinit var mAdapter: SongsAdapter
    private var pageType = 0 //0:无效， 1：点歌列表， 2：已演唱列表
    private var selectedSong: LiveMemberMusicEntity? = null
    /**
     * The adapter is built on this same list, so the observer clears or appends here and then
     * calls `notifyDataSetChanged`.
     */
    private val mListData = arrayListOf<LiveMemberMusicEntity>()

    /**
     * Page of the latest request: 1 after a refresh, otherwise one past `loadedPageNo`; the
     * observer uses it to choose between replace and append.
     */
    private var pageNo = 1

    /** The last page whose songs arrived; load-more asks for the page after it. */
    private var loadedPageNo = 0

    /**
     * Sent with every choose-song operation and written onto the chosen entity.
     */
    private var chooseId = ""

    /**
     * 目标用户id
     */
    private var targetUid = ""

    /**
     * 房间id
     */
    private var roomName = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSongsBinding {
        return FragmentSongsBinding.inflate(inflater)
    }

    override fun createViewModel() = ViewModelProvider(this)[ViewModelGift::class.java]

    /**
     * If the arguments are missing or invalid, a toast is shown and the close message is posted;
     * `mAdapter` is then never created, which is why `bindListeners` checks it.
     */
    override fun initData() {
        val bundle = arguments
        if (bundle == null) {
            ToastUtils2.show("数据异常")
            closeChooseSongDialog()
        }
        else {
            bundle.getBoolean("key_guest_choose_free_song_direct", false)
            pageType = bundle.getInt("key_song_page_type", 0)
            chooseId = bundle.getString("key_choose_id", "")
            targetUid = bundle.getString("key_target_user_id", "")
            roomName = bundle.getString("key_room_name", "")
            // A missing page-type key reads as 0 and a missing room name as "", so either missing
            // value takes this path.
            if (pageType == 0 || roomName.isEmpty()) {
                ToastUtils2.show("数据异常")
                closeChooseSongDialog()
            }
            else {
                val recyclerView = mBinding.recyclerView
                recyclerView.layoutManager = LinearLayoutManager(mContext)
                mAdapter = SongsAdapter(mContext, mListData)
                recyclerView.adapter = mAdapter

                recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(mContext).apply {
                    size(DensityUtils.dp2px(6f).toInt())
                    colorResId(R.color.transparent)
                }.build())

                RtcMusicManager.getInstance(mContext).prepare()

                // `autoRefresh` runs the `onRefresh` callback, so page 1 loads without a user
                // gesture; content is blocked while a load is running.
                mBinding.refreshLayout.setEnableLoadMore(true)
                mBinding.refreshLayout.setDisableContentWhenLoading(true)
                mBinding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * The page type is sent as a string, e.g. `SUNG` gives "2".
     */
    private fun loadSongPage(page: Int) {
        viewModel?.getSongList(pageType.toString(), page)
    }

    override fun observeViewModel() {
        if (viewModel != null && mBinding != null) {
            viewModel!!.liveMemberMusicLiveData.observe(this) { list ->
                loadedPageNo = pageNo
                // Example: an empty page 1 shows the empty view and hides the list; an empty page
                // 3 only marks the footer as having no more data and leaves the list as is.
                if (list.isNullOrEmpty()) {
                    if (pageNo == 1) {
                        mListData.clear()
                        mBinding.refreshLayout.finishRefresh()
                        ViewUtils.show(mBinding.flEmpty)
                        ViewUtils.gone(mBinding.recyclerView)
                    }
                    else {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                else {
                    // Page 1 replaces the old rows, and every later page is appended after them.
                    if (pageNo == 1) {
                        mListData.clear()
                        mBinding.refreshLayout.finishRefresh()
                        ViewUtils.gone(mBinding.flEmpty)
                        ViewUtils.show(mBinding.recyclerView)
                    }
                    else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                    mListData.addAll(list)
                    mAdapter.notifyDataSetChanged()
                }
            }
            // A `false` result stops both the refresh and the load-more indicators, so a failed
            // request does not leave a spinner running.
            viewModel!!.loadFinished.observe(this) {
                if (it == false) {
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
            // Only a response whose `songCode` equals the selected song's code, as a string, has
            // any effect. The playlist dialog is found by its class simple name used as a tag; if
            // it is not found, the song is not added but the page still closes. Any exception,
            // such as `requireActivity` on a detached fragment, is printed and swallowed.
            viewModel!!.singOperateLiveData.observe(this) { wrapper ->
                selectedSong?.let { song ->
                    if (wrapper.songCode == song.songCode.toString()) {
                        //关闭点歌页,通知点歌
                        try {
                            val fragment = requireActivity().supportFragmentManager.findFragmentByTag(
                                SongPlayListDialog::class.java.simpleName)
                            if (fragment != null && fragment is SongPlayListDialog) {
                                fragment.addSong(song)
                            }
                            closeChooseSongDialog()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * 关闭点歌页总处
     */
    private fun closeChooseSongDialog() {
        // The same key serves as both the bus channel and the posted payload.
        MessageBus.get("key_bus_close_choose_song_dialog").post("key_bus_close_choose_song_dialog")
    }

    override fun bindListeners() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                loadSongPage(pageNo)
            }

            // Counting from the last page that actually arrived retries a failed page: with page 2
            // loaded and a failed request for 3, `loadedPageNo` is still 2, so the next load-more
            // asks for 3 again.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNo = loadedPageNo + 1
                loadSongPage(pageNo)
            }
        })

        // Item clicks are wired only when `initData` got far enough to build the adapter.
        if (::mAdapter.isInitialized) mAdapter.setOnItemChildClickListener { _, view, position ->
            if (mListData.isNotEmpty() && mListData.size >= position) {
                val entity = mListData[position]
                when (view.id) {
                    // The entity in the list itself is stamped with the target user and choose id,
                    // and is kept as `selectedSong` so the `singOperate` observer can match the
                    // reply.
                    R.id.ivOrder -> {
                        entity.customSingerUserId = targetUid
                        entity.chooseId = chooseId
                        selectedSong = entity
                        viewModel?.singOperate(
                            roomName,
                            entity.songCode.toString(),
                            SingOperateType.CHOOSESONG,
                            chooseId,
                            targetUid)
                    }
                }
            }
        }
    }

    /**
     * Left empty, so nothing happens at this lifecycle point.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {

    }
}
