/*
 * Shows a four-column grid of gifts a user sent or received, chosen by the gift_type and
 * key_user_id extras that start() packs. The first load is triggered by autoRefresh in initData,
 * which runs the refresh listener, asks ViewModelUser for the list, and receives it through the
 * giftWallList LiveData. showGifts replaces the grid contents or shows the error view when nothing
 * came back, and loadFinished stops the refresh indicators.
 */
package com.pelviza.live.blinddate.page.mine

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityGiftWallBinding
import com.pelviza.live.blinddate.entity.mine.GiftWallItem
import com.pelviza.live.blinddate.page.mine.adapter.GiftWallAdapter
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.widget.RecyclerGridDivider
import unnamed.ActivityNavigator
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ToastUtils2
import unnamed.ViewUtils

class GiftWallActivity :
    CommonActivity<ActivityGiftWallBinding, ViewModelUser>(ActivityGiftWallBinding::inflate) {

    companion object {
        /**
         * Both values are required; parseArguments finishes the screen if either is missing or
         * empty.
         */
        fun start(activity: Activity, giftType: String, uid: String) {
            val bundle = Bundle()
            bundle.putString("gift_type", giftType)
            bundle.putString("key_user_id", uid)
            ActivityNavigator.start(activity, GiftWallActivity::class.java, bundle)
        }
    }

    private var giftType: String = ""
    private var userId: String = ""
    /**
     * Handed to GiftWallAdapter at creation; showGifts refills this same list and then notifies
     * the adapter.
     */
    private val gifts = ArrayList<GiftWallItem>()
    /**
     * Assigned in initData, so showGifts must not run before it.
     */
    private lateinit var mAdapter: GiftWallAdapter

    override fun createViewModel(): ViewModelUser {
        return ViewModelProvider(this).get(ViewModelUser::class.java)
    }

    override fun parseArguments(): Boolean {
        giftType = intent.getStringExtra("gift_type") ?: ""
        userId = intent.getStringExtra("key_user_id") ?: ""
        // A missing extra shows a toast and finishes the screen, yet the base result is still
        // returned.
        if (giftType.isEmpty() || userId.isEmpty()) {
            ToastUtils2.show("参数异常")
            finish()
        }
        return super.parseArguments()
    }

    override fun setListeners() {
        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }
    }

    override fun observeData() {
        mViewModel.giftWallList.observe(this) {
            showGifts(it)
        }
        mViewModel.loadFinished().observe(this) {
            finishRefreshing(it)
        }
    }

    override fun initData() {
        mBinding.recyclerView.run {
            // Four gifts per row, scrolling vertically.
            layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            mAdapter = GiftWallAdapter(context, gifts)
            adapter = mAdapter
            addItemDecoration(RecyclerGridDivider(context, DensityUtils.dp2px(5), R.color.white))
        }
        // Load-more is switched off, so the only way to fetch data is a pull or the automatic
        // refresh below.
        mBinding.refreshLayout.run {
            setEnableAutoLoadMore(true)
            setEnableLoadMore(false)
            // start the first load right away
            autoRefresh()
        }
    }

    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        // Only the exact value "SEND" gives the sent title; any other type is treated as received.
        val title = if ("SEND" == giftType) "送出的礼物" else "收到的礼物"
        builder.setTitle(title)
        return builder
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadGifts()
    }

    private fun loadGifts() {
        // The result comes back asynchronously through giftWallList and loadFinished, not as a
        // return value.
        mViewModel.sendAndReceiveGiftList(giftType, userId)
    }

    private fun showGifts(list: List<GiftWallItem>?) {
        gifts.clear()
        mBinding.refreshLayout.finishRefresh()

        // A null or empty list leaves the grid hidden and the llError view shown instead.
        if (list == null || list.isEmpty()) {
            ViewUtils.gone(mBinding.recyclerView)
            ViewUtils.show(mBinding.llError)
            return
        }

        ViewUtils.show(mBinding.recyclerView)
        ViewUtils.gone(mBinding.llError)

        gifts.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    private fun finishRefreshing(success: Boolean?) {
        // Runs whenever the ViewModel reports the load ended, so the indicators stop even when no
        // list was delivered.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }
}
