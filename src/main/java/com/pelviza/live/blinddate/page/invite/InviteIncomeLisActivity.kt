/*
 * Shows a paged, pull-to-refresh list of invite records for one of three page types, under a
 * coloured header that holds the total amount passed in by the caller. The launcher packs type,
 * amount and a permission flag into extras, readArguments reads them back, and initView builds the
 * adapter and header from them. Refresh and load-more listeners call requestPage, and the view
 * model's list LiveData feeds onLoadedData. Confirming a pass-apply request sends it to the view
 * model, and the returned status patches matching rows in place. pageIndex and loadedPageIndex
 * together decide which page is asked for next.
 */
package com.pelviza.live.blinddate.page.invite

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityInviteLisBinding
import com.pelviza.live.blinddate.entity.invite.InviteIncomeListItem
import com.pelviza.live.blinddate.entity.invite.PassApplyStatusBean
import com.pelviza.live.blinddate.page.invite.adapter.InviteListAdapter
import com.pelviza.live.blinddate.page.mine.UserHomeActivity
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DensityUtils
import unnamed.DialogHelper
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ToastUtils2
import unnamed.gone
import unnamed.ActivityNavigator
import unnamed.show

class InviteIncomeLisActivity: CommonActivity<ActivityInviteLisBinding, ViewModelWallet>(
    ActivityInviteLisBinding::inflate
){
    /**
     * An empty string stands for a missing extra; readArguments closes the screen when the type or
     * the amount is empty.
     */
    private var pageType = ""
    private var pageAmount = ""
    private var hasCheckPermission = ""

    /**
     * Shared by reference with the adapter, so it is mutated in place and the adapter is then
     * notified; assigning a new list would leave the adapter showing the old one.
     */
    private val listData = ArrayList<InviteIncomeListItem>()
    private lateinit var listAdapter: InviteListAdapter
    /**
     * Page number of the request most recently sent, counting from 1; onLoadedData compares it
     * with 1 to tell a refresh response from a load-more response.
     */
    private var pageIndex = 1

    /** The last page index whose response arrived; load-more asks for the page after it. */
    private var loadedPageIndex = 0

    override fun readArguments(): Boolean {
        pageType = intent.getStringExtra(KEY_PAGE_TYPE) ?: ""
        pageAmount = intent.getStringExtra(KEY_PAGE_AMOUNT) ?: ""
        hasCheckPermission = intent.getStringExtra(KEY_HAS_PERMISSION) ?: ""
        // The amount is checked before the type, so either one missing gives the same toast and
        // finish, while the permission flag is never checked.
        if (pageAmount.isEmpty()) {
            ToastUtils2.show("参数异常!")
            finish()
        } else if (pageType.isEmpty()) {
            ToastUtils2.show("参数异常!")
            finish()
        }
        return super.readArguments()
    }

    override fun initView() {
        // 列表
        val layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mBinding.recyclerView.layoutManager = layoutManager
        // bindListeners reads listAdapter, which is lateinit, so it would throw if it ran before
        // this assignment.
        listAdapter = InviteListAdapter(
            this,
            listData,
            pageType = pageType,
            hasCheckPermission = hasCheckPermission
        )
        mBinding.recyclerView.adapter = listAdapter
        // 列表分割线
        val divider = HorizontalDividerItemDecoration.Builder(this).apply {
            // Draws a 0.5 dp line inset 15 dp from both the left and right edges.
            size(DensityUtils.dp2px(0.5f).toInt())
            margin(DensityUtils.dp2px(15f).toInt(), DensityUtils.dp2px(15f).toInt())
            color(mBinding.recyclerView.resources.getColor(R.color.color_EAEAEA))
        }.build()
        mBinding.recyclerView.addItemDecoration(divider)
        // 列表：刷新&加载
        mBinding.refreshLayout.setDisableContentWhenLoading(true)
        mBinding.refreshLayout.setEnableRefresh(true)
        // Loading more by pull is turned on here, and refresh is kept on.
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setEnableAutoLoadMore(true)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        // Fires the refresh listener, so the first page loads through the same onRefresh path as a
        // manual pull.
        mBinding.refreshLayout.autoRefresh()
        // 头部信息
        mBinding.pageAmountText.text = pageAmount
        // Any other type leaves the layout's default title, icon and colour, although the amount
        // text above is still set.
        when(pageType) {
            "INCOME" -> {
                mBinding.pageTitleText.text = "累计邀请收益(元)"
                mBinding.typeImage.setImageResource(R.drawable.ic_income_invite_small)
                mBinding.headerContainer.setBackgroundColor(resources.getColor(R.color.color_FF5050))
            }
            "POINTS" -> {
                mBinding.pageTitleText.text = "累计推荐值"
                mBinding.typeImage.setImageResource(R.drawable.ic_integral_invite_small)
                mBinding.headerContainer.setBackgroundColor(resources.getColor(R.color.color_FFA850))
            }
            "USER" -> {
                mBinding.pageTitleText.text = "邀请人数"
                mBinding.typeImage.setImageResource(R.drawable.ic_user_invite_small)
                mBinding.headerContainer.setBackgroundColor(resources.getColor(R.color.color_50B0FF))
            }
        }
    }

    override fun createViewModel(): ViewModelWallet {
        return ViewModelProvider(this).get(ViewModelWallet::class.java)
    }

    override fun setupToolbar(builder: BarView.Builder): BarView.Builder {
        // An unknown type gets an empty toolbar title, matching the header, which has no fallback
        // either.
        val title = when (pageType) {
            "INCOME" -> "邀请收益排行"
            "POINTS" -> "邀请推荐值"
            "USER" -> "邀请的人"
            else -> ""
        }
        builder.title(title)
        return builder
    }

    override fun bindListeners() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always restarts at page 1, and the old rows stay visible until that
                // page arrives and onLoadedData clears them.
                pageIndex = 1
                requestPage(pageIndex)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Counts from the last page that answered, not from pageIndex; for example, once
                // page 2 arrives loadedPageIndex is 2, so this asks for page 3.
                pageIndex = loadedPageIndex + 1
                requestPage(pageIndex)
            }
        })

        // The position indexes listData directly, so it must match the adapter's own positions.
        listAdapter.setOnItemClickListener {
            onItemClick(it)
        }
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    override fun observeData() {
        // Carries the result of passTheApply, and its userId is used to find the rows to update.
        viewModel.passApplyStatus.observe(this)
        {
            onApplyStatusSubmitted(it)
        }
        // The loading signal closes both spinners whatever its value.
        viewModel.loading().observe(this) {
            onLoadingFinished(it)
        }
        viewModel.inviteIncomeList.observe(this) {
            onLoadedData(it)
        }
    }

    private fun onItemClick(position: Int) {
        val bean = listData[position]
        // Rows with an empty userId do not open a profile.
        if (bean.userId.isNotEmpty()) {
            UserHomeActivity.start(bean.userId, this)
        }
    }

    private fun onItemChildClick(
        adapter: RecyclerViewCommonAdapter<*>,
        view: View,
        position: Int
    ) {
        val bean = listData[position]
        // Only the tvPass child view reacts; confirming the dialog calls passTheApply with the
        // row's userId, and the new status returns through passApplyStatus.
        if (view.id == R.id.tvPass) {
            DialogHelper.showConfirmDialog(
                this,
                "确定要通过该用户的开播权限申请吗?",
                confirmText = "确定",
                cancelableOutside = true
            ) { viewModel.passTheApply(bean.userId) }
        }
    }

    /**
     * 申请状态更新后调用这个方法
     */
    private fun onApplyStatusSubmitted(bean: PassApplyStatusBean) {
        // Every row with that userId is updated, not only the first, each with its own
        // notifyItemChanged; no match leaves the list untouched.
        listData.forEachIndexed { index, inviteListItem ->
            if (inviteListItem.userId == bean.userId) {
                inviteListItem.apply {
                    applyStatus = bean.applyStatus
                }
                listAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 刷新&加载
     */

    private fun onLoadingFinished(it: Boolean?) {
        // Both are finished because the same signal ends whichever of refresh or load-more was
        // running.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    private fun onLoadedData(it: List<InviteIncomeListItem>?) {
        // Recorded before the empty check, so an empty page still counts as loaded for the next
        // load-more.
        loadedPageIndex = pageIndex
        if (it.isNullOrEmpty()) {
            // An empty first page clears the rows and swaps in the empty view, while an empty
            // later page only marks that no more data exists and keeps the current rows.
            if (pageIndex == 1) {
                listData.clear()
                mBinding.refreshLayout.finishRefresh()
                mBinding.flEmpty.show()
                mBinding.recyclerView.gone()
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            // A non-empty first page replaces all rows and later pages append, so two pages of 20
            // rows give 40 rows.
            if (pageIndex == 1) {
                mBinding.refreshLayout.finishRefresh()
                listData.clear()
                mBinding.flEmpty.gone()
                mBinding.recyclerView.show()
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
            listData.addAll(it)
            // Rebinds the whole list, since a refresh may have cleared it as well as appended
            // rows.
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 请求列表数据
     * @param pageIndex Int 页码 从1开始
     */
    private fun requestPage(pageIndex: Int) {
        // The page type goes with the index, so one view model call serves all three page kinds.
        viewModel.inviteListDetail(pageIndex, pageType)
    }

    companion object Launcher {

        /**
         * @param pageType String 邀请列表页面类型 如累计邀请收益,累计邀请推荐值,邀请人数
         * @param pageAmount String 总额
         * @param hasCheckPermission String 是否有审核开播权的权限
         */
        fun start(
            activity: Activity,
            pageType: String,
            pageAmount: String,
            hasCheckPermission: String
        ) {
            // These keys are the ones readArguments reads back; the type and amount must be
            // non-empty or the new screen finishes at once.
            val bundle = Bundle()
            bundle.putString(KEY_PAGE_TYPE, pageType)
            bundle.putString(KEY_PAGE_AMOUNT, pageAmount)
            bundle.putString(KEY_HAS_PERMISSION, hasCheckPermission)
            ActivityNavigator.start(activity, InviteIncomeLisActivity::class.java, bundle)
        }

        /**
         * Shared by start and readArguments, so a key renamed in one place is renamed in both.
         */
        const val KEY_PAGE_TYPE = "key_page_type"
        const val KEY_PAGE_AMOUNT = "key_page_amount"
        const val KEY_HAS_PERMISSION = "key_has_permission"
    }
}
