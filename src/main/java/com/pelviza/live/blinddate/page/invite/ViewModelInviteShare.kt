/*
 * Fetches invite and sharing data through InviteApi and exposes each result to the UI through its
 * own LiveData. Each load method hands request an API call block and a block that posts that
 * call's result to the matching LiveData. Observers read these through the getter methods. The
 * loaders share no state apart from the two API objects, so they can be called in any order.
 */
package com.pelviza.live.blinddate.page.invite

import androidx.lifecycle.MutableLiveData

import com.pelviza.live.blinddate.base.viewmodel.BaseViewModel
import com.pelviza.live.blinddate.entity.invite.DayTaskItem
import com.pelviza.live.blinddate.entity.invite.InviteFriendBean
import com.pelviza.live.blinddate.entity.invite.InvitePosterBean
import com.pelviza.live.blinddate.entity.invite.MyInviteBean
import com.pelviza.live.blinddate.entity.invite.MyInviterBean
import com.pelviza.live.blinddate.entity.invite.ShareMiniInfo

import unnamed.EventApi
import unnamed.InviteApi
import unnamed.ServiceLocator

class ViewModelInviteShare : BaseViewModel() {
    /**
     * Both API objects come from ServiceLocator when the view model is built, and every loader
     * below uses them.
     */
    private val inviteApi = ServiceLocator.Companion.getInstance().create(InviteApi::class.java)
    private val eventApi = ServiceLocator.Companion.getInstance().create(EventApi::class.java)

    private val posterLiveData = MutableLiveData<InvitePosterBean>()

    fun getPosterLiveData() = posterLiveData

    fun loadMyInvitePoster() {
        request({
             inviteApi.getMyInvitePoster(emptyMap())
        }, {
            getPosterLiveData().postValue(it)
        }, false)
    }

    private val myInviterLiveData = MutableLiveData<MyInviterBean>()
    fun getMyInviterLiveData() = myInviterLiveData

    fun loadMyInviter() {
        request({
            inviteApi.getMyInviter(emptyMap())
        }, {
            getMyInviterLiveData().postValue(it)
        }, false)
    }


    private val receiveAwardLiveData = MutableLiveData<Int>()

    fun getReceiveAwardLiveData() = receiveAwardLiveData

    /**
     * Posts back the inviteId it was given rather than any response, so an observer can tell which
     * task's award was claimed. It is the only call here that leaves out the third argument to
     * request, so that argument takes its default.
     */
    fun receiveAward(inviteId: Int) {
        request({
            val params = mapOf("inviteId" to inviteId)
            inviteApi.receiveDailyTaskAward(params)
        }, {
            getReceiveAwardLiveData().postValue(inviteId)
        })
    }

    private val taskListLiveData = MutableLiveData<List<DayTaskItem>>()

    fun getTaskListLiveData() = taskListLiveData

    fun loadTaskList() {
        request({
            inviteApi.getDayTaskList()
        }, {
            getTaskListLiveData().postValue(it)
        }, false)
    }

    //点击统计
    fun addClickEvent(position: String) {
        request({
            // The eventId is fixed at "1" and only position varies. The success block is empty, so
            // no LiveData reports this call.
            val params = mapOf("eventId" to "1", "position" to position)
            eventApi.addEvent(params)
        }, {
        }, false)
    }

    private val inviteFriendLiveData = MutableLiveData<InviteFriendBean>()
    fun getInviteFriendLiveData() = inviteFriendLiveData

    fun inviteFriend() {
        request({
            inviteApi.getInviteSharePage()
        }, {
            getInviteFriendLiveData().postValue(it)
        }, false)

    }

    private val miniShareInfoLiveData = MutableLiveData<ShareMiniInfo>()
    fun getMiniShareInfoLiveData() = miniShareInfoLiveData
    fun loadMiniShareInfo() {
        request({
            inviteApi.getShareInfo()
        }, {
            getMiniShareInfoLiveData().postValue(it)
        }, false)
    }

    private val myInviteLiveData = MutableLiveData<MyInviteBean>()
    fun getMyInviteLiveData() = myInviteLiveData

    /**
     * Each page posts a new value that replaces the previous one in myInviteLiveData, so any
     * merging of pages is up to the observer.
     */
    fun loadMyInviteList(page:Int) {
        request({
            val params = mapOf("page" to page)
            inviteApi.getMyInviteList(params)
        }, {
            getMyInviteLiveData().postValue(it)
        }, false)
    }

}
