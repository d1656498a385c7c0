/*
 * Requests one page of the group list through a GroupApi instance obtained from ServiceLocator and
 * publishes the returned GroupListBean on groupListLiveData for any observer.
 */
package com.pelviza.live.blinddate.page.imkit.viewModel

import androidx.lifecycle.MutableLiveData
import com.pelviza.live.blinddate.base.viewmodel.BaseViewModel
import com.pelviza.live.blinddate.entity.message.GroupListBean
import unnamed.GroupApi
import unnamed.ServiceLocator

class ViewModelGroupList : BaseViewModel() {
    private val groupService = ServiceLocator.instance().create(GroupApi::class.java)

    val groupListLiveData = MutableLiveData<GroupListBean>()

    init {
        // Created but not kept anywhere
        MutableLiveData<Any>()
    }

    /**
     * Sends the page number as the only request parameter; postValue lets the result arrive from a
     * background thread, and if several posts land before the main thread runs, observers see only
     * the latest.
     */
    fun groupList(page: Int) {
        val params = mapOf("page" to page)
        request(
            data = {
                groupService.getGroupList(params)
            },
            success = { groupListBean: GroupListBean ->
                groupListLiveData.postValue(groupListBean)
            },
            false
        )
    }

}
