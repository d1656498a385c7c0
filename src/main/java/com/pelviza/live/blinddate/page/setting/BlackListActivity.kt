/*
 * Lists blocked users in a pull-to-refresh list that loads more pages automatically, and lets each
 * row be unblocked. Refresh and load-more ask the view model for a page number. The blackList
 * observer then replaces the list for page 1 or appends for later pages, switching between the
 * list and an empty view. The page field set by the listener is read back by that observer, so
 * both rely on each response belonging to the latest request. Unblock results remove the matching
 * row by user id.
 */
package com.pelviza.live.blinddate.page.setting

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityBlackListBinding
import com.pelviza.live.blinddate.entity.other.BlackListItem
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.setting.adapter.BlackListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ToastUtils2
import unnamed.ViewUtils

class BlackListActivity :
    CommonActivity<ActivityBlackListBinding, ViewModelUser>(BlackListBindingInflater) {

    object BlackListBindingInflater : (LayoutInflater) -> ActivityBlackListBinding {
        override fun invoke(inflater: LayoutInflater): ActivityBlackListBinding {
            return ActivityBlackListBinding.inflate(inflater)
        }
    }

    private lateinit var adapter: BlackListAdapter
    private val listData = arrayListOf<BlackListItem>()
    /**
     * Page of the most recent request; the blackList observer treats each result as belonging to
     * it.
     */
    private var page = 1

    /** The last page whose result arrived; 0 before any page has loaded. */
    private var loadedPage = 0

    override fun initBarView(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_black_list))
        return builder
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        adapter = BlackListAdapter(this, listData)
        mBinding.recyclerView.adapter = adapter
        val divider =
            HorizontalDividerItemDecoration.Builder(mBinding.recyclerView.context)
                .size(DensityUtils.dp2px(0.5f).toInt())
                .color(mBinding.recyclerView.resources.getColor(R.color.color_E0E0E0))
                .build()
        mBinding.recyclerView.addItemDecoration(divider)

        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        // Triggers the first onRefresh, so page 1 loads when the page opens.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun createViewModel(): ViewModelUser {
        return ViewModelProvider(this).get(ViewModelUser::class.java)
    }

    private fun requestPage(page: Int) {
        mViewModel.blackUserList(page)
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                requestPage(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Counting from loadedPage rather than page means a load-more whose result never
                // arrived is requested again: with loadedPage 2 and page already 3, the next
                // load-more asks for 3, not 4.
                page = loadedPage + 1
                requestPage(page)
            }
        })

        // Rows are looked up in listData by position, so listData and the adapter must stay in
        // step.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = listData[position]
            when (view.id) {
                R.id.tvUnBlack -> {//取消拉黑
                    mViewModel.relieveBlackFriend(item.userId)
                }
                else -> {}
            }
        }
    }

    override fun initObserver() {
        // Ends both indicators on each completion, since either a refresh or a load-more may be
        // running.
        mViewModel.requestComplete().observe(this) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }

        mViewModel.blackList.observe(this) {
            loadedPage = page
            // Null and empty lists are handled alike: on page 1 the empty view replaces the list,
            // and on later pages the footer shows that there is no more data.
            if (it == null || it.isEmpty()) {
                if (page == 1) {
                    listData.clear()
                    mBinding.refreshLayout.finishRefresh()
                    ViewUtils.show(mBinding.flEmpty)
                    ViewUtils.gone(mBinding.refreshLayout)
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (page == 1) {
                    mBinding.refreshLayout.finishRefresh()
                    listData.clear()
                    ViewUtils.gone(mBinding.flEmpty)
                    ViewUtils.show(mBinding.refreshLayout)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }

                // For page 1, listData was cleared above, so a refresh replaces the rows while
                // later pages append to them.
                listData.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        mViewModel.relieveBlackTargetUid.observe(this) {//取消拉黑
            ToastUtils2.show("取消拉黑成功")

            // position is incremented before each comparison, so it ends on the index of the first
            // match: a match at the third row counts 0, 1, 2 and removes index 2. Nothing is
            // removed if no row has the user id.
            var position = -1
            listData.find { item ->
                position += 1
                item.userId == it
            }?.also { item ->
                listData.removeAt(position)
                adapter.notifyItemRemoved(position)
            }

            // Once the last row is unblocked, the empty view takes the list's place, just as for
            // an empty first page.
            if (listData.isEmpty()) {
                ViewUtils.show(mBinding.flEmpty)
                ViewUtils.gone(mBinding.refreshLayout)
            }
        }
    }
}
