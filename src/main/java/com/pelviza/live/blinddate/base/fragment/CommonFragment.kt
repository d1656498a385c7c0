/*
 * The binding is inflated in onCreateView without being attached to the container; the view model
 * and the hook chain follow in onViewCreated. The data hooks run through loadAll, guarded by
 * dataLoaded. Lazy pages, which by default have all three lazy flags true, load on the first
 * onResume, while other pages load right after the observers. onDestroyView clears dataLoaded, so
 * a page whose view is recreated loads again. The status bar is restyled each time the page
 * resumes while shown or becomes unhidden.
 */
package com.pelviza.live.blinddate.base.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.pelviza.live.R

/**
 * Base of the pages inside a screen: inflates the binding with [bindingFactory], creates the view
 * model with [createViewModel], then calls the hooks: arguments, views, listeners, observers, and the
 * data hooks either at once or, for lazy pages, on the first resume.
 */
abstract class CommonFragment<VB : ViewBinding, VM : ViewModel>(
    private val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    lateinit var mBinding: VB
    @get:JvmName("binding") val binding: VB get() = mBinding
    lateinit var mViewModel: VM
    @get:JvmName("viewModel") val viewModel: VM get() = mViewModel
    lateinit var mActivity: FragmentActivity
    val baseActivity: FragmentActivity get() = mActivity
    lateinit var mContext: Context
    val TAG: String get() = javaClass.simpleName
    private var dataLoaded = false
    private var loadingDialog: Dialog? = null

    fun getBinding(): VB = mBinding
    fun getViewModel(): VM = mViewModel
    fun getHostActivity(): FragmentActivity = mActivity

    abstract fun createViewModel(): VM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // onAttach has a host, so requireActivity succeeds here and mActivity is usable from every
        // later callback.
        mActivity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false keeps the root detached, because the fragment manager adds the returned
        // view to the container itself.
        mBinding = bindingFactory(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // createViewModel is called again each time the view is recreated.
        mViewModel = createViewModel()
        readArguments()
        initView(); initViews(); initRecyclerView()
        initListener(); initListeners(); bindListeners()
        observeViewModel(); initObserver()
        // Non-lazy pages load here. For example, if any one of the three lazy flags is overridden
        // to false, isLazy is false and loading happens immediately.
        if (!isLazy()) loadAll()
    }

    override fun onResume() {
        super.onResume()
        // dataLoaded stops later resumes from loading again until onDestroyView clears it.
        if (isLazy() && !dataLoaded) loadAll()
        // A hidden page skips the status bar here until onHiddenChanged reports it shown.
        if (!isHidden) applyImmersionBar()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) applyImmersionBar()
    }

    private fun applyImmersionBar() {
        if (isImmersionBarEnabled() && isImmersive()) initImmersionBar(ImmersionBar.with(this)).init()
    }

    private fun isLazy() = isLazyLoad() && isLazyLoadEnabled() && useLazyLoad()

    private fun loadAll() {
        // The flag is set first, so it is already true while the data hooks run.
        dataLoaded = true
        initData(); loadData(); loadInitialData(); refreshServiceWechat(); stopRefresh(); stopRefreshing()
    }

    // hooks
    open fun readArguments() {}
    open fun initView() {}
    open fun initViews() {}
    open fun initRecyclerView() {}
    open fun initListener() {}
    open fun initListeners() {}
    open fun bindListeners() {}
    open fun observeViewModel() {}
    open fun initObserver() {}
    open fun initData() {}
    open fun loadData() {}
    open fun loadInitialData() {}
    open fun refreshServiceWechat() {}
    open fun stopRefresh() {}
    open fun stopRefreshing() {}
    open fun isLazyLoad(): Boolean = true
    open fun isLazyLoadEnabled(): Boolean = true
    open fun useLazyLoad(): Boolean = true
    open fun isImmersive(): Boolean = true
    open fun isImmersionBarEnabled(): Boolean = true
    open fun initImmersionBar(immersionBar: ImmersionBar): ImmersionBar =
        immersionBar.statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)

    fun showLoading() {
        // Skips when a dialog is already showing, or when the fragment is not added, because the
        // dialog is built on mActivity.
        if (loadingDialog?.isShowing == true || !isAdded) return
        loadingDialog = Dialog(mActivity).apply {
            setContentView(ProgressBar(mActivity))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            show()
        }
    }

    fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    override fun onDestroyView() {
        dismissLoading()
        // Cleared so the next view of this fragment, e.g. one rebuilt from the back stack, runs
        // the data hooks again.
        dataLoaded = false
        super.onDestroyView()
    }
}
