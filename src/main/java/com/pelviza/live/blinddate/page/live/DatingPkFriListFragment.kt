/*
 * Lists the hosts this room can invite to a PK, one page at a time, and sends the invite when a
 * row's button is tapped. initView reads the list type and room name from the arguments, and
 * initData starts an automatic refresh. Each refresh or load-more calls loadHosts, which posts
 * type, roomName and page to the server. The reply is turned into rows of the shared hosts list.
 * The page counter is shared by the refresh listener, loadHosts and showHosts, and a failed load
 * moves it back one.
 */
package com.pelviza.live.blinddate.page.live

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentFriendListBinding
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.entity.message.FriendListItem
import com.pelviza.live.blinddate.entity.type.PkAction
import com.pelviza.live.blinddate.page.dialog.pk.SearhPkListAdapter
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import unnamed.BlindDateApi
import unnamed.Logger
import unnamed.ServiceLocator
import unnamed.ToastUtils2
import unnamed.ViewUtils

/**
 * A page of the dating-PK dialog: the hosts this room can invite to a PK, either the user's
 * friends ([TYPE_FRIEND]) or recommended dating rooms ([TYPE_RECOMMEND]), page by page. An invite
 * goes through the dialog's view model, so the dialog sees it succeed and closes.
 */
class DatingPkFriListFragment :
    CommonFragment<FragmentFriendListBinding, ViewModelLiveBase>(FragmentFriendListBinding::inflate) {

    /**
     * This is the same list instance the adapter is built on, so it is changed in place and then
     * followed by notifyDataSetChanged; giving it a new value would leave the adapter showing the
     * old list.
     */
    private val hosts = ArrayList<RoomListDataBean>()
    private lateinit var adapter: SearhPkListAdapter
    private val api = ServiceLocator.getInstance().create(BlindDateApi::class.java)
    private var type = TYPE_FRIEND
    private var roomName = ""
    /**
     * Counts from 1. onLoadMore raises it before the request, and a failed request lowers it
     * again, so the next load-more asks for the same page: page 3 failing leaves 2, and the retry
     * asks for 3.
     */
    private var page = 1

    /** The dialog's view model when the page sits in it, else the page's own. */
    override fun createViewModel(): ViewModelLiveBase =
        ViewModelProvider(parentFragment ?: this)[ViewModelLiveBase::class.java]

    override fun initView() {
        // Without arguments the page falls back to the friends list and an empty room name.
        type = arguments?.getInt(KEY_TYPE, TYPE_FRIEND) ?: TYPE_FRIEND
        roomName = arguments?.getString(KEY_ROOM_NAME, "") ?: ""
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        adapter = SearhPkListAdapter(mActivity, hosts)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadHosts()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadHosts()
            }
        })
        // Positions index into hosts; getOrNull ignores a tap whose position is no longer in the
        // list.
        adapter.setOnItemChildClickListener { _, view, position ->
            val host = hosts.getOrNull(position) ?: return@setOnItemChildClickListener
            if (view.id == R.id.tvInvitePk) viewModel.invitePk(host.userId, roomName, PkAction.STARTPK, "0")
        }
    }

    override fun initData() {
        // autoRefresh fires onRefresh, which makes the first request, so no separate first load is
        // needed.
        mBinding.refreshLayout.autoRefresh()
    }

    private fun loadHosts() {
        val params = mutableMapOf<String, Any>("type" to type, "roomName" to roomName, "page" to page)
        // Runs on the fragment's lifecycleScope, so the request is tied to the fragment's
        // lifecycle.
        lifecycleScope.launch {
            try {
                val result = api.getInviteUserList(params)
                if (result.isSuccess()) {
                    showHosts(result.data.orEmpty())
                } else {
                    // Undo the load-more step so the page that failed is requested again; page 1
                    // is never lowered.
                    if (page > 1) page--
                    ToastUtils2.show(result.msg)
                }
            } catch (e: Exception) {
                if (page > 1) page--
                Logger.error(TAG, e)
                ToastUtils2.show(e.message ?: e.toString())
            } finally {
                // Both indicators are stopped on success, error and exception, whichever of
                // refresh or load-more was running.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun showHosts(list: List<FriendListItem>) {
        // Page 1 is a refresh and replaces the list; later pages append.
        if (page == 1) hosts.clear()
        // An empty later page marks the end and stops further load-more. An empty first page only
        // leads to the empty view below.
        if (list.isEmpty() && page > 1) mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        list.forEach {
            // Each friend item is copied field by field into a RoomListDataBean, the row type the
            // adapter shows.
            hosts.add(
                RoomListDataBean(
                    userId = it.userId, nickName = it.nickName, avatarUrl = it.avatarUrl,
                    avatarStrokeIconUrl = it.avatarStrokeIconUrl, sex = it.sex, age = it.age,
                    roomName = it.roomName, roomId = it.roomId, roomType = it.roomType
                )
            )
        }
        adapter.notifyDataSetChanged()
        // The empty view follows the whole list, not just the page that arrived.
        if (hosts.isEmpty()) ViewUtils.show(mBinding.flEmpty) else ViewUtils.gone(mBinding.flEmpty)
    }

    companion object {
        const val TYPE_FRIEND = 1
        const val TYPE_RECOMMEND = 2
        private const val KEY_TYPE = "key_dating_pk_list_type"
        private const val KEY_ROOM_NAME = "key_room_name"

        /**
         * The type and room name travel in the arguments bundle, which initView reads.
         */
        fun newInstance(type: Int, roomName: String): DatingPkFriListFragment {
            val fragment = DatingPkFriListFragment()
            fragment.arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
                putString(KEY_ROOM_NAME, roomName)
            }
            return fragment
        }
    }
}
