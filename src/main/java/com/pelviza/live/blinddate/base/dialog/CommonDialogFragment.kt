/*
 * runHooks, declared by BaseDialogFragment, creates the view model first and then calls the hooks
 * in a fixed order. That order is: the restore and create hooks, an optional full-screen layout,
 * window and view setup, initData, the listeners and the observers. The binding comes from
 * createBinding through inflateBinding to createViewBinding, so a subclass must override one of
 * the last two or inflation throws. mViewModel is set only in runHooks, so every accessor of it
 * throws before then.
 */
package com.pelviza.live.blinddate.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.pelviza.live.lib.common.widget.dialog.BaseDialogFragment

/**
 * A [BaseDialogFragment] with a view model made by [createViewModel]. Subclasses name the binding
 * and the other hooks in several ways; every name is an open member here and all are called.
 */
abstract class CommonDialogFragment<VB : ViewBinding, VM : ViewModel> : BaseDialogFragment<VB>() {

    lateinit var mViewModel: VM
    @get:JvmName("viewModel") val viewModel: VM get() = mViewModel
    /**
     * These nullable accessors still read the lateinit field, so before runHooks they throw rather
     * than return null.
     */
    val vm: VM? get() = mViewModel
    val liveViewModel: VM? get() = mViewModel

    fun getViewModel(): VM = mViewModel
    fun viewModelOf(): VM? = mViewModel

    abstract fun createViewModel(): VM

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB = createViewBinding(inflater, container)
    /**
     * By default this ends inflation with an IllegalStateException that names the class.
     */
    open fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw IllegalStateException("${javaClass.simpleName} creates no binding")

    override fun runHooks(savedInstanceState: Bundle?) {
        // The view model is created before every other hook, so all of them can use it.
        mViewModel = createViewModel()
        onRestoreInstanceState(savedInstanceState); onDialogCreated(savedInstanceState); onPostCreate(savedInstanceState)
        // By default the window is passed to setWindowLayout centred with MATCH_PARENT in both
        // directions; returning false from isFullScreen skips that call.
        if (isFullScreen()) setWindowLayout(android.view.Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setupWindow(); initLayout(); initDialog(); onViewReady(); setupView()
        initView(); initView(savedInstanceState); initViews(); setupViews()
        initData()
        initListener(); initListeners(); bindListeners(); initBindingEvents(); picturesAddListener()
        observeData(); observeViewModel(); initObserver()
    }

    // hooks
    open fun isFullScreen(): Boolean = true
    open fun onRestoreInstanceState(savedInstanceState: Bundle?) {}
    open fun onDialogCreated(savedInstanceState: Bundle?) {}
    open fun onPostCreate(savedInstanceState: Bundle?) {}
    /**
     * An override that does not call super also drops this prepareDialog call.
     */
    open fun setupWindow() { prepareDialog() }
    open fun initLayout() {}
    open fun initDialog() {}
    open fun onViewReady() {}
    open fun setupView() {}
    open fun initView() {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun setupViews() {}
    open fun initListener() {}
    open fun initListeners() {}
    open fun bindListeners() {}
    open fun initBindingEvents() {}
    open fun picturesAddListener() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun initObserver() {}

    // other names under which the subclasses call prepareDialog
    fun pinToTop() = prepareDialog()
    fun initWindowStyle() = prepareDialog()
    fun setupDialog() = prepareDialog()
    fun applyWindowStyle() = prepareDialog()
    fun initDefaultView() = prepareDialog()
    fun init() = prepareDialog()
    fun initParams() = prepareDialog()
    fun loadData() = prepareDialog()
}
