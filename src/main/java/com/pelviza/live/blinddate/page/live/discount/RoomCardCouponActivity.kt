/*
 * Shows a pull-to-refresh list of room card coupons. It lets the user check a usable coupon and
 * returns that coupon's quota and id as the activity result. initView reads a preselected id from
 * the "key_coupon_id" extra, attaches the adapter to the shared listData and starts an auto
 * refresh, which asks the view model to load the list. The observed roomCardCouponList replaces
 * listData in place and restores check marks from selectedCouponId. Clicks keep customCheck,
 * selectedCoupon and selectedCouponId in step.
 */
package com.pelviza.live.blinddate.page.live.discount

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityRoomCardCouponBinding
import com.pelviza.live.blinddate.entity.RoomCardCouponItem
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
import com.pelviza.live.blinddate.page.task.DayTaskActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.ActivityNavigator
import unnamed.DensityUtils
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * 描述：房卡使用界面
 */

class RoomCardCouponActivity :
    CommonActivity<ActivityRoomCardCouponBinding, ViewModelBlindList>(ActivityRoomCardCouponBinding::inflate) {

    /**
     * Assigned in initView and read in initListeners, so initView must run first or the lateinit
     * access throws.
     */
    private lateinit var adapter: RoomCardCouponAdapter
    private var selectedCoupon: RoomCardCouponItem? = null
    /**
     * The same instance is given to the adapter, so updates use clear and addAll on it rather than
     * assigning a new list.
     */
    private var listData: ArrayList<RoomCardCouponItem> = ArrayList()
    /**
     * An empty string means nothing is selected. The value is seeded from the intent and kept
     * across reloads so the check can be restored.
     */
    private var selectedCouponId = ""

    private fun onRefresh(it: RefreshLayout) {
        // 刷新
        loadCoupons()
    }

    /**
     * Clicks on items whose status is not "0" do nothing. For example, with A selected, clicking A
     * again unchecks it, while clicking B checks only B.
     */
    private fun onCouponItemClick(position: Int) {
        val item = listData[position]
        if (item.status == "0") {
            // 可用
            if (selectedCoupon != null && selectedCoupon!!.myCouponId == item.myCouponId) {
                item.customCheck = !item.customCheck
                adapter.notifyItemChanged(position)
            } else {
                for (p in listData) {
                    p.customCheck = p.myCouponId == item.myCouponId
                }
                adapter.notifyDataSetChanged()
            }
            // When the item was just unchecked, customCheck is false, so both the selection and
            // its id are cleared.
            selectedCoupon = if (item.customCheck) item else null
            selectedCouponId = selectedCoupon?.myCouponId ?: ""
        }
    }

    private fun onRefreshFinished(it: Boolean?) {
        mBinding.refreshLayout.finishRefresh()
    }

    private fun onCouponListChanged(it: List<RoomCardCouponItem>?) {
        mBinding.refreshLayout.finishRefresh()

        // A null or empty result shows the error layout instead of the list.
        if (it.isNullOrEmpty()) {
            mBinding.refreshLayout.gone()
            mBinding.llError.show()
        } else {
            mBinding.refreshLayout.show()
            mBinding.llError.gone()

            listData.clear()
            listData.addAll(it)

            // The check marks and selectedCoupon are restored from the current selection id.
            if (selectedCouponId.isNotEmpty()) {
                // 恢复选中项
                for (item in listData) {
                    item.customCheck = selectedCouponId == item.myCouponId
                }
                // If the matching coupon does not have status "0", selectedCoupon becomes null
                // while selectedCouponId keeps its value.
                selectedCoupon = listData.firstOrNull { c -> c.customCheck && c.status == "0" }
            }

            adapter.notifyDataSetChanged()
        }
    }

    private fun loadCoupons() {
        viewModel.loadRoomCardCouponList()
    }

    override fun initView() {
        // A missing extra becomes an empty string, meaning no preselection.
        selectedCouponId = intent.getStringExtra("key_coupon_id") ?: ""

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@RoomCardCouponActivity)
            // The qualified name sets the activity's field, because inside apply a bare adapter
            // refers to the RecyclerView's property.
            this@RoomCardCouponActivity.adapter = RoomCardCouponAdapter(this@RoomCardCouponActivity, listData)
            adapter = this@RoomCardCouponActivity.adapter
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@RoomCardCouponActivity)
                    .color(resources.getColor(R.color.color_F5F5F5))
                    .size(DensityUtils.dp2px(10f).toInt())
                    .build()
            )
        }

        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        // Only pull-to-refresh loads data, and the whole list arrives at once.
        mBinding.refreshLayout.setEnableLoadMore(false)
        // Triggers the first load through the refresh listener that initListeners registers.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun createViewModel(): ViewModelBlindList =
        ViewModelProvider(this).get(ViewModelBlindList::class.java)

    override fun configBar(builder: BarView.Builder): BarView.Builder {
        builder.title(getString(R.string.page_title_select_discount_card))
        return builder
    }

    override fun initListeners() {
        mBinding.tvDayTask.click {
            // 今日任务
            ActivityNavigator.start(this, DayTaskActivity::class.java)
            // Closes this screen without setting a result here.
            finish()
        }

        mBinding.refreshLayout.setOnRefreshListener(::onRefresh)
        adapter.setOnItemClickListener(::onCouponItemClick)
        mBinding.tvOk.click {
            // 确定
            if (selectedCoupon != null) {
                setResult(
                    RESULT_OK,
                    Intent().putExtra("key_coupon_value", selectedCoupon!!.quota)
                        .putExtra("key_coupon_id", selectedCoupon!!.myCouponId)
                )
            } else {
                // With no selection it still returns RESULT_OK, but with value 0 and an empty id.
                setResult(RESULT_OK, Intent().putExtra("key_coupon_value", 0).putExtra("key_coupon_id", ""))
            }
            finish()
        }
    }

    override fun observeViewModel() {
        viewModel.refreshFinished.observe(this, ::onRefreshFinished)
        viewModel.roomCardCouponList.observe(this, ::onCouponListChanged)
    }
}
