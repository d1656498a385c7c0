package com.pelviza.live.blinddate.page.live.viewModel

import androidx.lifecycle.MutableLiveData
import com.pelviza.live.blinddate.base.viewmodel.BaseViewModel
import com.pelviza.live.blinddate.entity.live.JoinRoomMemberItem
import unnamed.RoomApi
import unnamed.ServiceLocator

/** The online members of a room, a page at a time, and the owner's actions on one of them. */
class ViewModelOnlineMember : BaseViewModel() {
    private val roomApi = ServiceLocator.getInstance().create(RoomApi::class.java)

    private val memberList = MutableLiveData<List<JoinRoomMemberItem>>()

    /** The action type ("1" kick out, "5" chat) of the last action that succeeded. */
    private val memberActionResult = MutableLiveData<String>()

    fun memberList() = memberList
    fun memberActionResult() = memberActionResult

    fun loadMembers(roomName: String, page: Int) {
        val params = mapOf<String, Any>("roomName" to roomName, "page" to page)
        request({ roomApi.getOnlineMembers(params) }, { memberList.postValue(it) }, isShowLoading = false)
    }

    fun operateMember(roomId: String, roomName: String, userId: String, type: String) {
        val params = mapOf<String, Any>("roomId" to roomId, "roomName" to roomName, "userId" to userId, "type" to type)
        request({ roomApi.operateMember(params) }, { memberActionResult.postValue(type) })
    }
}
