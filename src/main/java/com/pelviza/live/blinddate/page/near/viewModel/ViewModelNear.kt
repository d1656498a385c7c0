/*
 * ViewModel for the nearby page: it resolves its NearRepository from the ServiceLocator once at
 * construction and exposes filter visibility as LiveData with no initial value.
 */
package com.pelviza.live.blinddate.page.near.viewModel

import androidx.lifecycle.MutableLiveData

import com.pelviza.live.blinddate.base.viewmodel.BaseViewModel

import unnamed.NearRepository
import unnamed.ServiceLocator

/**
 * 附近页的ViewModel
 */

class ViewModelNear : BaseViewModel() {

    private val nearRepository: NearRepository

    init {
        nearRepository = ServiceLocator
            .getInstance()
            .resolve(NearRepository::class.java)
    }

    val isFilterVisible = MutableLiveData<Boolean>()

}
