/*
 * Shows a paged list of income records for one month, which the user picks with a year-and-month
 * wheel picker. The refresh layout drives paging: refresh resets `page` to 1, load-more increments
 * it, and both call `loadRecords`, which asks the view model for that page and the month in
 * `mFilterSelectTime`. Results come back through the `incomeRecords` observer into `showRecords`,
 * which replaces or extends the `records` list shared with the adapter. `dismissEvent` ends the
 * refresh and load-more animations and steps `page` back when it carries false. Picking a month
 * rewrites the filter and title, then triggers a refresh.
 */
package com.pelviza.live.blinddate.page.wallet

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityWalletRecordDetailBinding
import com.pelviza.live.blinddate.entity.wallet.WalletRecordItem
import com.pelviza.live.blinddate.page.wallet.adapter.EarningsDetailAdapter
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.util.Calendar
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.Logger
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringFormatUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import unnamed.ViewUtils

//收益明细
class EarningsDetailActivity : CommonActivity<ActivityWalletRecordDetailBinding, ViewModelWallet>(
    ActivityWalletRecordDetailBinding::inflate,
) {

    private lateinit var mAdapter: EarningsDetailAdapter
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place, followed
     * by `notifyDataSetChanged`, and never reassigned.
     */
    private val records: ArrayList<WalletRecordItem> = arrayListOf()
    /**
     * Advanced before each load-more request and stepped back by `dialogDismiss`, so it names the
     * page currently requested or shown.
     */
    private var page = 1
    /**
     * A year-month-day string joined by hyphens, which `updateTitle`, `loadRecords` and
     * `showDatePicker` each split on "-".
     */
    private var mFilterSelectTime: String = ""

    override fun initView() {
        // Set before `updateTitle` and the first load, since both read it.
        mFilterSelectTime = DateUtils.getToday()
        updateTitle()
        mBinding.recyclerView.let {
            val layoutManager = LinearLayoutManager(it.context)
            it.layoutManager = layoutManager
            mAdapter = EarningsDetailAdapter(it.context, records)
            it.adapter = mAdapter

            val decoration = HorizontalDividerItemDecoration.Builder(this)
                .margin(DensityUtils.dp2px(15).toInt())
                .color(it.resources.getColor(R.color.color_E0E0E0))
                .size(DensityUtils.dp2px(0.5f).toInt()).build()
            it.addItemDecoration(decoration)
        }

        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        // This fires the refresh listener, so page 1 loads without a separate call.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun createViewModel(): ViewModelWallet {
        return ViewModelProvider(this).get(ViewModelWallet::class.java)
    }

    private fun updateTitle() {
        val parts = mFilterSelectTime.split("-")
        // Only a three-part value is shown as year and month labels; anything else is shown as raw
        // text.
        if (parts.size == 3) {
            mBinding.tvTimeFilter.text = StringFormatUtil.format("%s年%s月", parts[0], parts[1])
        } else {
            mBinding.tvTimeFilter.text = mFilterSelectTime
        }
    }

    override fun initBarView(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_earn_detail))
        return builder
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //下拉刷新
                ViewUtils.gone(mBinding.flEmpty)
                ViewUtils.show(mBinding.refreshLayout)
                // Resetting to 1 makes `showRecords` clear the old list instead of appending to
                // it.
                page = 1
                loadRecords(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // If the request later ends with a false `dismissEvent`, `dialogDismiss` undoes
                // this increment.
                page++
                loadRecords(page)
            }
        })

        ViewUtils.click(mBinding.tvTimeFilter) {
            showDatePicker(mFilterSelectTime)
        }
    }

    override fun initObserver() {
        mViewModel.dismissEvent.observe(this) { dialogDismiss(it) }
        mViewModel.incomeRecords.observe(this) { showRecords(it) }
    }


    private fun loadRecords(page: Int) {
        // yyyy-MM-dd -> yyyy-MM
        val yyyyMM = mFilterSelectTime.substringBeforeLast("-")
        // The day part has been dropped, so the view model receives only year and month.
        mViewModel.myIncomeList(page, yyyyMM)
    }

    private fun dialogDismiss(event: Boolean?) {
        // The guard keeps `page` from dropping below 1 when a first-page request reports false.
        if (event == false && page > 1) page--
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    fun showRecords(list: List<WalletRecordItem>?) {
        // On page 1, no data switches to the empty view and hides the list. On a later page, it
        // marks the end of data so load-more stops.
        if (list.isNullOrEmpty()) {
            if (page == 1) {
                records.clear()
                mBinding.refreshLayout.finishRefresh()
                ViewUtils.show(mBinding.flEmpty)
                ViewUtils.gone(mBinding.refreshLayout)
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                records.clear()
                ViewUtils.gone(mBinding.flEmpty)
                ViewUtils.show(mBinding.refreshLayout)
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Runs after the clear on page 1, or appends to the existing items on later pages.
            records.addAll(list)
            mAdapter.notifyDataSetChanged()
        }
    }


    private fun showDatePicker(mFilterSelectTime: String) {
        val selectedDate = Calendar.getInstance()
        if (mFilterSelectTime.isNotEmpty()) {
            val parts = mFilterSelectTime.split("-")
            // Calendar months are zero-based, so 1 is subtracted. This needs at least three
            // hyphen-separated parts.
            selectedDate[parts[0].toInt(), parts[1].toInt() - 1] = parts[2].toInt()
        }
        val startDate = Calendar.getInstance()
        startDate[2021, 5] = 1
        // Left at the current time, so the picker cannot go past now.
        val endDate = Calendar.getInstance()
        //时间选择器
        val pvTime = TimePickerBuilder(
            this
        ) { date, _ ->
            val selectTime = DateUtils.formatDateTime(date)
            // The text before the first space becomes the new filter. `updateTitle` and the
            // refresh that follows then parse it.
            val p2 = selectTime.split(" ")
            this.mFilterSelectTime = p2[0]
            Logger.debug(TAG, "y=" + p2[0] + ",t=" + p2[1] + ",mFilterSelectTime=" + this.mFilterSelectTime)
            updateTitle()
            mBinding.refreshLayout.autoRefresh()
        } //选中事件回调
            .setType(booleanArrayOf(true, true, false, false, false, false)) //是否显示年月日时分秒
            .setCancelText("取消") //取消按钮文字
            .setSubmitText("确定") //确认按钮文字
            .setContentTextSize(16)
            .setTitleText("选择时间") //标题文字
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setTitleColor(resources.getColor(R.color.color_333333))
            .setCancelColor(resources.getColor(R.color.color_666666))
            .setSubmitColor(resources.getColor(R.color.color_666666))
            .setDate(selectedDate) //初始化选中日期
            .setRangDate(startDate, endDate) //设置起始时间
            .setLabel("年", "月", "", "", "", "") //时间单位
            .isCenterLabel(true)
            .isDialog(false)
            .build()
        pvTime.show()
    }
}
