/*
 * Shows a paged list of withdrawal records for one month, with a year-month picker as the filter.
 * Pull-to-refresh resets pageIndex to 1 and load-more increments it, and both call the view model
 * with that page and the month part of selectedDate. The view model answers on two streams:
 * withdrawRecords fills or appends to the records list backing the adapter, and requestFinished
 * closes the spinners and undoes a failed page step. Picking a date updates selectedDate and its
 * label, then triggers a refresh, so the list follows the chosen month.
 */
package com.pelviza.live.blinddate.page.wallet

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityWalletRecordDetailBinding
import com.pelviza.live.blinddate.entity.wallet.WalletRecordItem
import com.pelviza.live.blinddate.page.wallet.adapter.WithdrawDetailAdapter
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.util.Calendar
import java.util.Date
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.Logger
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringFormatUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import unnamed.onSingleClick
import unnamed.gone
import unnamed.show

class WithdrawDetailActivity : CommonActivity<ActivityWalletRecordDetailBinding, ViewModelWallet>(ActivityWalletRecordDetailBinding::inflate) {

    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
     * called; replacing the list would detach it from the adapter.
     */
    private val records = arrayListOf<WalletRecordItem>()
    private lateinit var mAdapter: WithdrawDetailAdapter

    /**
     * This is the 1-based number of the last requested page; onRecordsLoaded reads it to decide
     * between replacing and appending records.
     */
    private var pageIndex = 1
    private var selectedDate = ""

    override fun createViewModel(): ViewModelWallet = ViewModelProvider(this)[ViewModelWallet::class.java]

    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_withdraw_detail))
        return builder
    }

    override fun observeViewModel() {
        mViewModel.requestFinished.observe(this) { isSuccess ->
            onRefreshDone(isSuccess)
        }
        mViewModel.withdrawRecords.observe(this) {
            onRecordsLoaded(it)
        }
    }

    override fun setListeners() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mBinding.flEmpty.gone()
                mBinding.refreshLayout.show()
                // Resetting to 1 makes onRecordsLoaded clear the old records before adding the
                // response.
                pageIndex = 1
                requestRecords(pageIndex)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is incremented before the request, and onRefreshDone decrements it on
                // failure so the next load-more asks for the same page again.
                ++pageIndex
                requestRecords(pageIndex)
            }
        })

        mBinding.tvTimeFilter.onSingleClick { showDatePicker(selectedDate) }
    }

    override fun initView() {
        selectedDate = DateUtils.getToday()
        setTimeFilterText()

        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)

            mAdapter = WithdrawDetailAdapter(context, records)
            adapter = mAdapter
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@WithdrawDetailActivity)
                    .margin(DensityUtils.dp2px(15).toInt())
                    .color(resources.getColor(R.color.color_E0E0E0))
                    .size(DensityUtils.dp2px(0.5f).toInt()).build()
            )
        }

        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        mBinding.refreshLayout.autoRefresh()
    }

    private fun setTimeFilterText() {
        val times = selectedDate.split("-")
        // Three dash-separated parts give a year-month label; any other shape is shown as the raw
        // string.
        if (times.size == 3) {
            mBinding.tvTimeFilter.text = StringFormatUtil.format("%s年%s月", times[0], times[1])
        } else {
            mBinding.tvTimeFilter.text = selectedDate
        }
    }

    private fun onRecordsLoaded(list: List<WalletRecordItem>?) {
        // An empty first page clears the list and swaps in the empty view; an empty later page
        // only marks that no more data exists.
        if (list.isNullOrEmpty()) {
            if (pageIndex == 1) {
                records.clear()
                mBinding.refreshLayout.finishRefresh()
                mBinding.flEmpty.show()
                mBinding.refreshLayout.gone()
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            if (pageIndex == 1) {
                mBinding.refreshLayout.finishRefresh()
                records.clear()
                mBinding.flEmpty.gone()
                mBinding.refreshLayout.show()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }

            // After the page-1 clear above, this step replaces the list; on later pages it appends
            // the new records after the loaded ones.
            records.addAll(list)
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun onRefreshDone(success: Boolean?) {
        // Only a failed load-more rolls back, because page 1 has nothing to return to; both finish
        // calls run because which spinner is active is not tracked here.
        if (success == false && pageIndex > 1) pageIndex--
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    private fun requestRecords(page: Int) {
        // Dropping the text after the last dash removes the day, so a three-part date becomes its
        // year-month part; a string without a dash is sent unchanged.
        mViewModel.withdrawList(page, selectedDate.substringBeforeLast("-"))
    }

    private fun showDatePicker(currentDate: String) {
        val initialDate = Calendar.getInstance()
        if (currentDate.isNotEmpty()) {
            val dates = currentDate.split("-")
            // Calendar months count from zero, hence the minus one; the split must give three
            // numeric parts, or the indexing or toInt throws.
            initialDate.set(dates[0].toInt(), dates[1].toInt() - 1, dates[2].toInt())
        }

        val startDate = Calendar.getInstance()
        // Month index 5 is June, since Calendar months start at zero; this sets the lower bound of
        // the picker, and endDate, the current time, sets the upper bound.
        startDate.set(2021, 5, 1)

        val endDate = Calendar.getInstance()

        val builder =
            TimePickerBuilder(this, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, view: View) {
                    val selectTime = DateUtils.formatDateTime(date)
                    val times = selectTime.split(" ")
                    // Only the date part before the space is kept; its day comes from the picked
                    // Date, because the picker has no day wheel.
                    selectedDate = times[0]
                    Logger.debug(getLogTag(), "y=${times[0]},t=${times[1]},mFilterSelectTime=${selectedDate}")
                    setTimeFilterText()
                    // autoRefresh runs onRefresh, which resets the page and requests the new
                    // month.
                    mBinding.refreshLayout.autoRefresh()
                }
            })
        // Only the year and month wheels are enabled.
        builder.setType(booleanArrayOf(true, true, false, false, false, false))
            .setCancelText(getString(R.string.text_cancel))
            .setSubmitText(getString(R.string.text_confirm))
            .setContentTextSize(16)
            .setTitleText(getString(R.string.text_select_time))
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setTitleColor(resources.getColor(R.color.color_333333))
            .setCancelColor(resources.getColor(R.color.color_666666))
            .setSubmitColor(resources.getColor(R.color.color_666666))
            .setDate(initialDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "", "", "", "")
            .isCenterLabel(true)
            .isDialog(false)
            .build().show()
    }
}
