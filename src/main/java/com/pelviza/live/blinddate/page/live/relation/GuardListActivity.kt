/*
 * Shows a paginated guard ranking for a user. The first three entries of page 1 go into three
 * fixed header slots, and everything after them goes into a RecyclerView. Two refresh containers
 * share the work. The outer rootRefresh reloads page 1, and the inner refreshLayout only loads
 * more pages, because its own pull-down refresh is disabled. mPageIndex is shared state: listeners
 * advance or reset it before each request, the observers use it to decide between replacing and
 * appending, and the error observer rolls it back. When started in half-height mode, the window
 * becomes a 500dp panel anchored to the bottom of the screen.
 */
package com.pelviza.live.blinddate.page.live.relation

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityGuardListBinding
import com.pelviza.live.blinddate.entity.lover.GuardItem
import com.pelviza.live.blinddate.page.live.relation.adapter.GuardListAdapter
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.widget.view.HeadView
import unnamed.DensityUtils
import unnamed.ActivityNavigator
import unnamed.ViewUtils
import unnamed.ToastUtils2
import unnamed.ActivityStackManager
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.gyf.immersionbar.ImmersionBar
import unnamed.HttpClient

/**
 * 守护列表
 * */
class GuardListActivity :
        CommonActivity<ActivityGuardListBinding, ViewModelUser>(ActivityGuardListBinding::inflate) {


    /**
     * Set in initParams from the launch intent and read by buildBar, so buildBar sees it only if
     * initParams has already run.
     */
    private var isHalfHeight = false
    private fun onCloseClick(view: View) {
        finishPage(4)
    }

    override fun buildBar(builder: BarView.Builder): BarView.Builder {
        if (isHalfHeight) {
            builder.setBackgroundRes(R.drawable.shape_solid_white_top_round_15)
            builder.setLeftClickListener { view -> onCloseClick(view) }
        }
        builder.setTitle(getString(R.string.page_title_guard_rank))
        builder.setRightText(getString(R.string.text_rule))
        builder.setRightClickListener { onRuleClick(it) }
        return builder
    }

    override fun setupImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        setDefaultImmersionBar(immersionBar)
        return immersionBar
    }

    override fun initParams(): Boolean {
        // Registered here and removed in onDestroy, so the stack manager holds this activity only
        // while it is alive.
        ActivityStackManager.getInstance().add(this)
        isHalfHeight = intent.getBooleanExtra("key_half_height", false)
        if (isHalfHeight) {
            // Half-height mode: width is full screen, height is 500dp converted to pixels, and
            // gravity is bottom, so the activity shows as a sheet over the caller.
            val lp = window.attributes
            window.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_solid_white_top_round_15))
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = DensityUtils.dp2px(500).toInt()
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
            theme.applyStyle(R.style.ChatActivityTheme, true)
        } else {
            theme.applyStyle(R.style.BaseAppTheme, true)
        }
        return super.initParams()
    }


    private lateinit var mAdapter: GuardListAdapter
    private val datas = ArrayList<GuardItem>()
    private val cacheDatas = ArrayList<GuardItem>()
    private var mPageIndex = 1
    private var userId = ""
    private var headVs: ArrayList<HeadView> = ArrayList()
    private var nickTvs: ArrayList<TextView> = ArrayList()
    private var giftValTvs: ArrayList<TextView> = ArrayList()
    override fun initView() {
        intent.getStringExtra("key_user_id").orEmpty().run {
            if (isEmpty()) {
                unnamed.ToastUtils2.show("参数异常")
                finishPage()
            }
            userId = this
        }
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The adapter holds the same datas list, so the observer's changes to datas plus
            // notifyDataSetChanged are what update the list.
            mAdapter = GuardListAdapter(this@GuardListActivity, datas).also {
                this.adapter = it
            }
        }


        // Index 0, 1 and 2 in these three lists are the first, second and third rank slots, and
        // fillSlots addresses them by the same index.
        headVs.clear()
        headVs.add(mBinding.firstHeadView)
        headVs.add(mBinding.secondHeadView)
        headVs.add(mBinding.thirdHeadView)
        nickTvs.clear()
        nickTvs.add(mBinding.firstTvNick)
        nickTvs.add(mBinding.secondTvNick)
        nickTvs.add(mBinding.thirdTvNick)
        giftValTvs.clear()
        giftValTvs.add(mBinding.firstTvRose)
        giftValTvs.add(mBinding.secondTvRose)
        giftValTvs.add(mBinding.thirdTvRose)
        mBinding.rootRefresh.post {
            mBinding.rootRefresh.isRefreshing = true
            mPageIndex = 1
            requestGuardList(mPageIndex)
        }
        // Pull-down refresh is left to rootRefresh; this layout only loads more pages,
        // automatically when the list reaches its end.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
    }

    override fun createViewModel(): ViewModelUser {
        return ViewModelProvider(this)[ViewModelUser::class.java]
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageIndex = 1
                requestGuardList(mPageIndex)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request. If it fails, the error observer
                // decrements it again.
                mPageIndex++
                requestGuardList(mPageIndex)
            }
        })
        mBinding.rootRefresh.setOnRefreshListener {
            mPageIndex = 1
            requestGuardList(1)
        }
    }

    private fun requestGuardList(page: Int) {
        mViewModel.userGuardList(userId, page)
    }

    companion object {
        fun start(activity: Activity, uid: String, halfHeight: Boolean = false) {
            val bundle = Bundle()
            bundle.putString("key_user_id", uid)
            bundle.putBoolean("key_half_height", halfHeight)
            if (halfHeight) {
                unnamed.ActivityNavigator.start(activity, GuardListActivity::class.java, bundle, 2)
            } else {
                unnamed.ActivityNavigator.start(activity, GuardListActivity::class.java, bundle)
            }
        }
    }

    override fun observeData() {
        mViewModel.errorLiveData().observe(this) {
            if (mBinding.rootRefresh.isRefreshing) {
                mBinding.rootRefresh.isRefreshing = false
            }
            // Rolls back a failed load-more so the next attempt asks for the same page. For
            // example, if loading page 3 fails, mPageIndex returns to 2 and the next load-more
            // asks for 3 again. Page-1 failures leave the index at 1.
            if (mPageIndex > 1) {
                mBinding.refreshLayout.finishLoadMore()
                mPageIndex--
            }
        }
        mViewModel.guardList.observe(this) {
            if (mBinding.rootRefresh.isRefreshing) {
                mBinding.rootRefresh.isRefreshing = false
            }
            // An empty page 1 means no guards at all, so the empty view replaces the list. An
            // empty later page just ends paging.
            if (it.isNullOrEmpty()) {
                if (mPageIndex == 1) {
                    datas.clear()
                    mBinding.refreshLayout.finishRefresh()
                    unnamed.ViewUtils.show(mBinding.flEmpty)
                    unnamed.ViewUtils.gone(mBinding.refreshLayout)
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (mPageIndex == 1) {
                    datas.clear()
                    cacheDatas.clear()
                    mBinding.refreshLayout.finishRefresh()
                    unnamed.ViewUtils.gone(mBinding.flEmpty)
                    unnamed.ViewUtils.show(mBinding.refreshLayout)

                    // Page 1 is copied into cacheDatas, fillSlots moves the top three out of it,
                    // and only the remainder goes into the list. With 5 items, items 0 to 2 fill
                    // the header and the list shows items 3 and 4. Later pages are appended whole.
                    cacheDatas.addAll(it)
                    fillSlots(it)
                    datas.addAll(cacheDatas)
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                    datas.addAll(it)
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    // 前三名显示在顶部，并从列表数据中移除
    private fun fillSlots(items: List<GuardItem>?) {
        if (items.isNullOrEmpty()) {
            return
        }
        // Walks from slot 2 down to 0 so that each removeAt(i) on cacheDatas removes a higher
        // index first, leaving the lower indexes still pointing at the right items. With 5 items
        // it removes index 2, then 1, then 0.
        var i = 2
        while (i >= 0) {
            // Slots beyond the list size get the default avatar and placeholder text. With 2
            // items, only slot 2 is a placeholder.
            if (i > items.size - 1) {
                headVs[i].setHeadUrl(R.drawable.avatar_male)
                nickTvs[i].text = "虚位以待"
                giftValTvs[i].text = ""

            } else {
                cacheDatas.removeAt(i)
                val guardItem = items[i]
                // An entry with an empty userId is still taken out of the list, but its slot shows
                // the placeholder instead of its data.
                if (guardItem.userId.isNotEmpty()) {
                    headVs[i].setHeadUrl(guardItem.avatarUrl)
                    nickTvs[i].text = guardItem.nickName
                    giftValTvs[i].text = "${guardItem.giftNum}玫瑰"
                } else {
                    headVs[i].setHeadUrl(R.drawable.avatar_male)
                    nickTvs[i].text = "虚位以待"
                    giftValTvs[i].text = ""
                }
            }
            i--
        }
    }

    /**
     * 规则
     * */
    private fun onRuleClick(v: View) {
        // The rule page URL is built from the HTTP client's base URL plus a fixed path, and is
        // shown with the guard-rule title.
        com.pelviza.live.blinddate.page.webview.WebViewActivity.start(
                this,
                "${HttpClient.get().baseUrl}h5/agreement/guardRule.html",
                getString(R.string.text_guard_rule)
        )
    }

    override fun onDestroy() {
        ActivityStackManager.getInstance().remove(this)
        super.onDestroy()
    }

}
