/*
 * Shows one kind of wallet record list, chosen by a type string (WITHDRAW, BILL, EARN or CONSUME),
 * paged and filtered by month. initViews reads the type, sets the filter to today, binds an
 * adapter over the shared records list and starts a refresh. The refresh and load-more listeners
 * set page and call requestByType, which asks the view model for that page. Each record LiveData
 * feeds handleRecords, which replaces the list on page 1 and appends on later pages. Picking a
 * month in the date picker rewrites filterDate and refreshes again from page 1.
 */
package com.pelviza.live.blinddate.page.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentRunningWaterBinding
import com.pelviza.live.blinddate.entity.wallet.WalletRecordItem
import com.pelviza.live.blinddate.page.wallet.adapter.RunningWaterDetailAdapter
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.util.Calendar
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.Logger
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringFormatUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import unnamed.gone
import unnamed.click
import unnamed.ToastUtils2
import unnamed.show

class RunningWaterFragment :
    CommonFragment<FragmentRunningWaterBinding, ViewModelWallet>(FragmentRunningWaterBinding::inflate) {

    override fun createViewModel(): ViewModelWallet {
       return  ViewModelProvider(this).get(ViewModelWallet::class.java)
    }
    /**
     * Read from the arguments in initViews; while empty, requestByType matches no branch and
     * loadInitialData skips its refresh.
     */
    private var pageType = ""
    /**
     * The same list instance is passed to the adapter constructor, so it is cleared and appended
     * in place rather than replaced.
     */
    private val records = arrayListOf<WalletRecordItem>()
    /**
     * 1-based page number: onRefresh resets it to 1, onLoadMore increments it before requesting,
     * and refreshCompleted steps it back when the load reports false.
     */
    private var page: Int = 1
    /**
     * Dash-separated date whose first two parts are year and month; set to today in initViews and
     * replaced by the date picker.
     */
    private var filterDate: String = ""

    private lateinit var adapter: RunningWaterDetailAdapter

    @SuppressLint("SetTextI18n")
    private fun updateTitle() {
        // A three-part Y-M-D value is shown as Y年M月; any other shape is shown unchanged.
        val dates = filterDate.split("-")
        if (dates.size == 3) {
            mBinding.tvTimeFilter.text = StringFormatUtil.format("%s年%s月", dates[0], dates[1])
        } else {
            mBinding.tvTimeFilter.text = filterDate
        }
    }

    private fun refreshAdapter() {
        // RecyclerView does not allow adapter notifications during a layout pass, so the call is
        // deferred to the main looper in that case.
        if (mBinding.recyclerView.isComputingLayout) {
            Handler(Looper.getMainLooper()).post {
                adapter.notifyDataSetChanged()
            }
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    private fun requestByType(types: String, page: Int) {
        // Drops the last dash part, so Y-M-D is sent as Y-M; a value with no dash is sent whole.
        val filterDate = filterDate.substringBeforeLast("-")
        // Each type maps to its own view-model request, whose result arrives through the matching
        // LiveData observed in observeViewModel.
        when (types) {
            "WITHDRAW" -> {
                mViewModel.withdrawList(page, month = filterDate)
            }
            "BILL" -> {
                mViewModel.myRechargeList(page, month = filterDate)
            }
            "EARN" -> {
                mViewModel.myIncomeList(page, month = filterDate)
            }
            "CONSUME" -> {
                mViewModel.myConsumeList(page, month = filterDate)
            }
            else -> {
            }
        }
    }

    private fun showDatePicker(timeStr: String) {
        val selectSelectDate = Calendar.getInstance()
        if (timeStr.isNotEmpty()) {
            // Expects three dash-separated numbers; Calendar months are zero-based, hence the
            // minus one.
            val args = timeStr.split("-")
            selectSelectDate.set(args[0].toInt(), args[1].toInt() - 1, args[2].toInt())
        }

        val startDate = Calendar.getInstance()
        startDate.set(2021, 5, 1)

        //创建结束时间
        val endDate = Calendar.getInstance()

        // On confirm, the part of the formatted date before the space becomes the filter;
        // autoRefresh then runs onRefresh, reloading page 1 for the new month.
        TimePickerBuilder(mActivity, OnTimeSelectListener { date, v ->
            val formatDateTime = DateUtils.formatDateTime(date)
            val args = formatDateTime.split(" ")
            filterDate = args[0]
            Logger.debug(TAG, "y=" + args[0] + ",t=" + args[1] + ",mFilterSelectTime=" + filterDate)
            updateTitle()
            mBinding.refreshLayout.autoRefresh()
        }).apply {
            // Only the year and month columns are shown.
            setType(booleanArrayOf(true, true, false, false, false, false))
            setCancelText("取消")
            setSubmitText("确定")
            setContentTextSize(16)
            setTitleText("选择时间")
            setOutSideCancelable(false)
            isCyclic(false)
            setSubmitColor(resources.getColor(R.color.color_333333))
            setCancelColor(resources.getColor(R.color.color_666666))
            setTitleColor(resources.getColor(R.color.color_666666))
            setDate(selectSelectDate)
            setRangDate(startDate, endDate)
            setLabel("年", "月", "", "", "", "")
            isCenterLabel(true)
            isDialog(false)
        }.build().show()
    }

    private fun handleRecords(records: List<WalletRecordItem>?) {
        // An empty first page shows the empty view and hides the list, while an empty later page
        // marks the end of the data.
        if (records.isNullOrEmpty()) {
            if (page == 1) {
                this.records.clear()
                mBinding.refreshLayout.finishRefresh()
                mBinding.flEmpty.show()
                mBinding.refreshLayout.gone()
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                this.records.clear()
                mBinding.flEmpty.gone()
                mBinding.refreshLayout.show()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // Page 1 has already cleared the list above, so the first page replaces the old
            // results and later pages append to them.
            this.records.addAll(records)
            adapter.setPageType(pageType)
            refreshAdapter()
        }
    }

    override fun loadInitialData() {
        // Skips the refresh while no page type has been set.
        if (pageType.isNotEmpty()) {
            mBinding.refreshLayout.autoRefresh()
        }
    }


    override fun initListeners() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mBinding.flEmpty.gone()
                mBinding.refreshLayout.show()
                page = 1
                requestByType(pageType, page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                requestByType(pageType, page)
            }
        })
        mBinding.tvTimeFilter.click {
            showDatePicker(filterDate)
        }
    }

    override fun initViews() {
        val args = arguments
        args?.apply {
            pageType = getString("keyPageType") ?: ""
        }
        // Reports a bad argument and closes the activity; the rest of this method still runs with
        // the empty type.
        if (pageType.isNullOrEmpty()) {
            ToastUtils2.show("参数异常")
            mActivity.finish()
        }
        val itemRes =
            if (pageType == "WITHDRAW") R.layout.item_withdraw_list else R.layout.item_runnings_water_list_detail
        filterDate = DateUtils.getToday()
        updateTitle()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        adapter =
            RunningWaterDetailAdapter(mBinding.recyclerView.context, records, layoutId = itemRes)
        mBinding.recyclerView.adapter = adapter

        val itemDecoration =
            HorizontalDividerItemDecoration.Builder(mActivity)
                .apply {
                    margin(DensityUtils.dp2px(15).toInt())
                    color(mBinding.recyclerView.resources.getColor(R.color.color_E0E0E0))
                }
                .size(DensityUtils.dp2px(0.5f).toInt())
                .build()
        mBinding.recyclerView.addItemDecoration(itemDecoration)

        // Blocks interaction with the list while a refresh or load-more is running.
        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableLoadMore(true)
        // Fires onRefresh, which requests page 1 for the current type and month.
        mBinding.refreshLayout.autoRefresh()
    }

    override fun observeViewModel() {
        mViewModel.refreshCompleted.observe(this) {
            // Rolls back a failed load-more: if page 3 reports false, page returns to 2, so the
            // next load-more asks for page 3 again.
            if (it == false && page > 1) page--
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
        // All four record streams go through handleRecords, and the current page value decides
        // whether a result replaces or extends the list.
        mViewModel.consumeRecords.observe(this) { records ->
            handleRecords(records)
        }
        mViewModel.rechargeRecords.observe(this) { records ->
            handleRecords(records)
        }
        mViewModel.withdrawRecords.observe(this) { records ->
            handleRecords(records)
        }
        mViewModel.incomeRecords.observe(this) { records ->
            handleRecords(records)
        }
    }

    companion object {
        /**
         * Stores the type under "keyPageType", the key initViews reads back.
         */
        fun newInstance(pageType: String): RunningWaterFragment {
            val fragment = RunningWaterFragment()
            val b = Bundle()
            b.putString("keyPageType", pageType)
            fragment.arguments = b
            return fragment
        }
    }
}
