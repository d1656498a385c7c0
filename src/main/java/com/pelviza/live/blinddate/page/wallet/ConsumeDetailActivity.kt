/*
 * Shows a paged list of consumption records for one month, fetched through ViewModelWallet.
 * initView sets the filter to today, labels it, sets up the list and starts a refresh. The refresh
 * and load-more listener sets page and asks the view model for that page of the filter's year and
 * month. Results come back through consumeRecords into onRecordsLoaded, which replaces the list on
 * page 1 and appends on later pages. Picking a month in the picker rewrites filterDate and
 * refreshes from page 1.
 */
package com.pelviza.live.blinddate.page.wallet

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityWalletRecordDetailBinding
import com.pelviza.live.blinddate.entity.wallet.WalletRecordItem
import com.pelviza.live.blinddate.page.wallet.adapter.ConsumeDetailAdapter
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

class ConsumeDetailActivity :
    CommonActivity<ActivityWalletRecordDetailBinding, ViewModelWallet>(ActivityWalletRecordDetailBinding::inflate) {

    private lateinit var mAdapter: ConsumeDetailAdapter
    /**
     * The adapter holds this same list instance and it is changed in place, then
     * notifyDataSetChanged is called, so it must not be reassigned.
     */
    private val records = arrayListOf<WalletRecordItem>()

    /**
     * One-based. It goes up before a load-more request and back down when loadFinished reports
     * false, so a failed page is asked for again on the next load-more.
     */
    private var page: Int = 1

    /**
     * Expected as year-month-day joined by "-". updateTimeLabel and requestRecords rely on this,
     * and showDatePicker reads three parts from it.
     */
    private var filterDate = ""

    override fun initView() {
        // Must be set before updateTimeLabel, which only reads this field.
        filterDate = DateUtils.getToday()
        updateTimeLabel()

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = ConsumeDetailAdapter(context, records)
            adapter = mAdapter
            addItemDecoration(HorizontalDividerItemDecoration.Builder(this@ConsumeDetailActivity)
                .margin(DensityUtils.dp2px(15).toInt())
                .color(resources.getColor(R.color.color_E0E0E0))
                .size(DensityUtils.dp2px(0.5f).toInt()).build())
        }

        mBinding.refreshLayout.apply {
            setDisableContentWhenLoading(true)
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(false)
            // Starts the first load through the refresh listener, which requests page 1.
            autoRefresh()
        }
    }

    override fun createViewModel(): ViewModelWallet {
        return ViewModelProvider(this).get(ViewModelWallet::class.java)
    }

    /**
     * 更新筛选时间
     */
    private fun updateTimeLabel() {
        var y = ""
        var t = ""
        // For example, "2021-06-15" gives ["2021","06","15"] and the label "2021年06月". Text
        // without three parts is shown as it is.
        val s = filterDate.split("-")
        if (s.size == 3) {
            y = s[0]
            t = s[1]
            mBinding.tvTimeFilter.text = StringFormatUtil.format("%s年%s月", y, t)
        } else {
            mBinding.tvTimeFilter.text = filterDate
        }
    }

    private fun requestRecords(page: Int) {
        // substringBeforeLast("-") drops the day, so "2021-06-15" is sent as "2021-06" and records
        // are filtered by month.
        mViewModel.myConsumeList(page, filterDate.substringBeforeLast("-"))
    }

    override fun initBarView(builder: BarView.Builder): BarView.Builder = builder.apply {
        setTitle(getString(R.string.page_title_consumer_detail))
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The empty view may have replaced the list after an earlier empty result, so the
                // list is made visible again before reloading.
                ViewUtils.gone(mBinding.flEmpty)
                ViewUtils.show(mBinding.refreshLayout)
                page = 1
                requestRecords(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                requestRecords(page)
            }
        })
        ViewUtils.click(mBinding.tvTimeFilter) {
            showDatePicker(filterDate)
        }
    }

    override fun initObserver() {
        mViewModel.run {
            consumeRecords.observe(this@ConsumeDetailActivity) {
                onRecordsLoaded(it)
            }
            loadFinished.observe(this@ConsumeDetailActivity) {
                // Page rolls back only after a load-more, so a refresh stays on page 1. Both
                // finish calls stop whichever indicator is running.
                if (it == false) {
                    if (page > 1) page--
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    private fun onRecordsLoaded(it: List<WalletRecordItem>?) {
        // An empty or null first page clears the data and switches to the empty view. An empty
        // later page marks the end so auto load-more stops.
        if (null == it || it.isEmpty()) {
            if (page == 1) {
                records.clear()
                mBinding.refreshLayout.finishRefresh()
                ViewUtils.show(mBinding.flEmpty)
                ViewUtils.gone(mBinding.refreshLayout)
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            // Clearing before addAll makes a refresh replace the list instead of appending to it.
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                records.clear()
                ViewUtils.gone(mBinding.flEmpty)
                ViewUtils.show(mBinding.refreshLayout)
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            records.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 显示时间选择器
     */
    private fun showDatePicker(time: String) {
        val selectedDate = Calendar.getInstance()
        if (time.isNotEmpty()) {
            time.split("-").let { date ->
                val y = date[0].toInt()
                // Calendar months start at zero, so "2021-06-15" becomes year 2021, month index 5
                // and day 15.
                val t = date[1].toInt() - 1
                val d = date[2].toInt()
                selectedDate[y, t] = d
            }
        }
        val startDate = Calendar.getInstance()
        // Month index 5 is June, so the earliest month that can be picked is June 2021, and the
        // latest is now.
        startDate[2021, 5] = 1
        val endDate = Calendar.getInstance()
        val pvTime = TimePickerBuilder(
            this
        ) { date, v ->
            val selectTime = DateUtils.formatDateTime(date)
            // Takes the part before the first space as the new filter date, and logs the rest as
            // s[1].
            val s = selectTime.split(" ")
            filterDate = s[0]
            Logger.debug(
                TAG,
                "y=" + s[0] + ",t=" + s[1] + ",mFilterSelectTime=" + filterDate
            )
            updateTimeLabel()
            // Reloads from page 1 for the newly chosen month.
            mBinding.refreshLayout.autoRefresh()
        }
        pvTime.apply {
            // Shows only the year and month columns, matching the month-level filter.
            setType(booleanArrayOf(true, true, false, false, false, false))
            setCancelText("取消")
            setSubmitText("确定")
            setContentTextSize(16)
            setTitleText("选择时间")
            setOutSideCancelable(false)
            isCyclic(false)
            setTitleColor(resources.getColor(R.color.color_333333))
            setCancelColor(resources.getColor(R.color.color_666666))
            setSubmitColor(resources.getColor(R.color.color_666666))
            setDate(selectedDate)
            setRangDate(startDate, endDate)
            setLabel("年", "月", "", "", "", "")
            isCenterLabel(true)
            isDialog(false)
        }
        pvTime.build().show()
    }

}
