/*
 * Shows a bottom dialog listing one room's dating PK history, paged through a pull-to-refresh
 * layout, and lets the user invite a listed user to PK. initData reads the room name from the
 * arguments and dismisses if it is missing or empty. It then sets up the list adapter over
 * pkHistoryList and starts an automatic refresh that requests page 1. Pages come back through the
 * view model's dateHistoryData, and onHistoryLoaded uses pageNum to decide whether a page replaces
 * the list or extends it. A successful invite is posted on the message bus and closes the dialog.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogDatingPkHisLisBinding
import com.pelviza.live.blinddate.entity.PkHistoryBean
import com.pelviza.live.blinddate.entity.type.PkAction
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.MessageBus
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * Describe:相亲pk历史列表
 */
class DatingPkHisLisDialog : CommonDialogFragment<DialogDatingPkHisLisBinding, ViewModelLiveBase>() {
    /**
     * Null until initData creates it; used for notifyDataSetChanged after the list changes.
     */
    private var adapter: DatingPkHisAdapter? = null
    /**
     * Page most recently requested; onHistoryLoaded reads it to treat page 1 as a replacement and
     * later pages as appends.
     */
    private var pageNum = 1

    /** The last page whose history arrived; load-more asks for the page after it. */
    private var loadedPageNum = 0
    /**
     * Handed to the adapter in initData and changed in place, so every change must be followed by
     * a notify call.
     */
    private val pkHistoryList = arrayListOf<PkHistoryBean>()
    var roomName = ""

    companion object {
        /**
         * The argument key written here must match the one initData reads.
         */
        fun newInstance(roomName: String): DatingPkHisLisDialog {
            val args = Bundle().apply {
                putString("key_room_name", roomName)
            }
            val fragment = DatingPkHisLisDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun isFullScreen(): Boolean = false

    override fun initView() {
        initDialogStyle()
    }

    override fun bindListeners() {
        mBinding.ivDismiss.click { dismiss() }
        mBinding.refreshLayout.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {//刷新
                    // Resetting to 1 makes the next response clear the list instead of appending
                    // to it.
                    pageNum = 1
                    viewModelOf()?.requestPkHistory(pageNum)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {//加载更多
                    // For example, once pages 1 and 2 have arrived, loadedPageNum is 2 and this
                    // asks for page 3; if a request never delivers, a retry asks for the same page
                    // again.
                    pageNum = loadedPageNum + 1
                    viewModelOf()?.requestPkHistory(pageNum)
                }
            })
        }

        adapter?.apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (pkHistoryList.isNotEmpty() && position < pkHistoryList.size) {
                    val bean = pkHistoryList[position]
                    if (view.id == R.id.tvInvitePk) {
                        // Only a canPk value of exactly "1" sends an invite; any other value
                        // leaves the click without effect.
                        if ("1" == bean.canPk) {
                            viewModelOf()?.requestInvitePk(bean.userId, roomName, PkAction.STARTPK, "0")
                        }
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        viewModelOf()?.apply {
            // Any loading change stops both the refresh and load-more indicators; the value itself
            // is not checked.
            isLoading.observe(this@DatingPkHisLisDialog) {
                onLoadingChanged(it)
            }

            dateHistoryData.observe(this@DatingPkHisLisDialog) {
                onHistoryLoaded(it)
            }

            invitePkCallBack.observe(this@DatingPkHisLisDialog) {
                onInviteSuccess(it)
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogDatingPkHisLisBinding {
        return DialogDatingPkHisLisBinding.inflate(inflater)
    }

    override fun createViewModel(): ViewModelLiveBase {
        return ViewModelProvider(this).get(ViewModelLiveBase::class.java)
    }

    override fun initData() {
        // Pins the dialog to the bottom at full window width, with its height derived from 580
        // through getRealScreenPixel.
        setWindowAttrs(Gravity.BOTTOM, windowWidth(), getRealScreenPixel(580f).toInt())
        arguments?.let {
            roomName = it.getString("key_room_name") ?: ""
            if (roomName.isEmpty()) {
                dismiss()
                return
            }
        } ?: let {
            dismiss()
            return
        }

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val historyAdapter = DatingPkHisAdapter(context, pkHistoryList)
            adapter = historyAdapter
            // The list view wraps what it is given, so the dialog keeps the history adapter itself
            // for later notify calls.
            this@DatingPkHisLisDialog.adapter = historyAdapter
        }
        // Triggers onRefresh, so the first load goes through the same page-1 path as a manual
        // pull.
        mBinding.refreshLayout.autoRefresh()
    }


    private fun onLoadingChanged(isLoading: Boolean?) {
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    private fun onHistoryLoaded(dataList: List<PkHistoryBean>?) {
        loadedPageNum = pageNum
        // An empty page 1 swaps the list for the empty view, while an empty later page marks that
        // there is no more data, which stops further load-more.
        if (dataList == null || dataList.isEmpty()) {
            if (pageNum == 1) {
                pkHistoryList.clear()
                mBinding.refreshLayout.finishRefresh()
                mBinding.recyclerView.gone()
                mBinding.flEmpty.show()
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            if (pageNum == 1) {
                pkHistoryList.clear()
                mBinding.refreshLayout.finishRefresh()
                mBinding.recyclerView.show()
                mBinding.flEmpty.gone()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            // For example, a page 1 of 10 items leaves 10 rows, and a following page 2 of 10 items
            // grows the list to 20.
            pkHistoryList.addAll(dataList)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun onInviteSuccess(message: String) {
        MessageBus.get("KEY_INVITE_DATING_PK_SUCCESS").post(message)
        dismiss()
    }

}
