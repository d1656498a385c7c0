package com.pelviza.live.blinddate.base.activity

import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * A [BaseViewBindingActivity] with a view model, made by [createViewModel] before the view hooks run.
 */
abstract class CommonActivity<VB : ViewBinding, VM : ViewModel>(
    bindingFactory: (LayoutInflater) -> VB
) : BaseViewBindingActivity<VB>(bindingFactory) {

    lateinit var mViewModel: VM
    val viewModel: VM get() = mViewModel

    abstract fun createViewModel(): VM

    override fun beforeInit() {
        mViewModel = createViewModel()
    }
}
