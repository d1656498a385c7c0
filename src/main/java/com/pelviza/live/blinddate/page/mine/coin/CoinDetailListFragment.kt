/*
 * Shows one type of coin records as a paged list. The type comes from the arguments set by
 * newInstance; a refresh resets page to 1 and a load-more bumps it before asking the view model
 * for that page. Results arrive through coinList, which replaces or extends records, while
 * loadFinished closes both refresh and load-more and rolls page back after a failure.
 */
package com.pelviza.live.blinddate.page.mine.coin

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentCoinDetailListBinding
import com.pelviza.live.blinddate.entity.mine.CoinListItem
import com.pelviza.live.blinddate.page.mine.adapter.CoinDetailAdapter
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.gone
import unnamed.show

/**
 * One page of the gold coin records: "ADD" (earned) or "WITHDRAW" (withdrawn), loaded page by page.
 */
class CoinDetailListFragment :
    CommonFragment<FragmentCoinDetailListBinding, ViewModelWallet>(FragmentCoinDetailListBinding::inflate) {

    /**
     * Empty when the argument is missing; it is passed to the request as is.
     */
    private var pageType = ""
    private var page = 1
    /**
     * The list handed to the adapter; it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private val records = ArrayList<CoinListItem>()
    private lateinit var adapter: CoinDetailAdapter

    override fun createViewModel(): ViewModelWallet = ViewModelProvider(this)[ViewModelWallet::class.java]

    override fun initViews() {
        pageType = arguments?.getString(KEY_PAGE_TYPE) ?: ""
        adapter = CoinDetailAdapter(mActivity, records)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setEnableLoadMore(true)
    }

    override fun initListeners() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                viewModel.requestCoinDetailList(pageType, page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                viewModel.requestCoinDetailList(pageType, page)
            }
        })
    }

    override fun observeViewModel() {
        viewModel.loadFinished.observe(viewLifecycleOwner) {
            // A failed load-more undoes the earlier increment: page 3 failing goes back to 2, so
            // the next load-more asks for 3 again. A failed first page stays at 1.
            if (it == false && page > 1) page--
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
        viewModel.coinList.observe(viewLifecycleOwner) { list ->
            if (page == 1) records.clear()
            records.addAll(list)
            // An empty later page ends paging; an empty first page only shows the empty view.
            if (page > 1 && list.isEmpty()) mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            if (records.isEmpty()) {
                mBinding.flEmpty.show()
                mBinding.recyclerView.gone()
            } else {
                mBinding.flEmpty.gone()
                mBinding.recyclerView.show()
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun loadData() {
        // Starts through the refresh listener, so the first request takes the same page = 1 path
        // as a pull-to-refresh.
        mBinding.refreshLayout.autoRefresh()
    }

    companion object {
        private const val KEY_PAGE_TYPE = "key_page_type"

        fun newInstance(pageType: String): CoinDetailListFragment {
            val fragment = CoinDetailListFragment()
            fragment.arguments = Bundle().apply { putString(KEY_PAGE_TYPE, pageType) }
            return fragment
        }
    }
}
