/*
 * Wraps the messaging, group, room, guest and balance endpoints behind one view model for the IM
 * screens. Each public method builds a parameter map, runs one call through the inherited request
 * helper, and in the success callback posts the result, sometimes tagged with caller data, to a
 * matching LiveData field. Screens observe those fields rather than taking return values. No
 * method reads another's field, so calls can come in any order.
 */
package com.pelviza.live.blinddate.page.imkit.viewModel

import androidx.lifecycle.MutableLiveData
import com.pelviza.live.blinddate.base.viewmodel.BaseViewModel
import com.pelviza.live.blinddate.entity.RoomDetailPacket
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.UserRelationBean
import com.pelviza.live.blinddate.entity.message.AnswerContentItem
import com.pelviza.live.blinddate.entity.message.EditGroupBean
import com.pelviza.live.blinddate.entity.message.FriendListItem
import com.pelviza.live.blinddate.entity.message.GroupDetailBean
import com.pelviza.live.blinddate.entity.message.GroupMemberItem
import com.pelviza.live.blinddate.entity.message.PhoneSendBean
import com.pelviza.live.blinddate.entity.message.ServiceAnswerTypeItem
import unnamed.BlindDateApi
import unnamed.GuestApi
import unnamed.Logger
import unnamed.MessageApi
import unnamed.RoomApi
import unnamed.ServiceLocator
import unnamed.ToastUtils2

class ViewModelMessage : BaseViewModel() {

    private val tag = "ViewModelMessage"
    /**
     * The four API services are looked up once, when the view model is constructed, and shared by
     * all methods below.
     */
    private val messageApi = ServiceLocator.instance.get(MessageApi::class.java)
    private val userApi = ServiceLocator.instance.get(BlindDateApi::class.java)
    private val roomApi: RoomApi = ServiceLocator.instance.get(RoomApi::class.java)
    private val guestApi = ServiceLocator.instance.get(GuestApi::class.java)
    /**
     * Every field here is written only through postValue inside request callbacks. Observers get
     * values on the main thread, and a second post that lands before dispatch replaces the first,
     * so a quick second page can hide the one before it.
     */
    val friendList = MutableLiveData<List<FriendListItem>>()
    val visitList = MutableLiveData<List<FriendListItem>>()
    val joinGroupList = MutableLiveData<List<FriendListItem>>()
    val groupDetail = MutableLiveData<GroupDetailBean?>()
    val groupMembers = MutableLiveData<List<GroupMemberItem>?>()
    val editGroup = MutableLiveData<EditGroupBean?>()
    /**
     * Holds the caller's own index list from quitGroup, not anything the server returns.
     */
    val removedIndexes = MutableLiveData<ArrayList<Int>>()
    val joinSuccess = MutableLiveData<Boolean>()
    val roomDetailPacket = MutableLiveData<RoomDetailPacket?>()
    val roseBalance = MutableLiveData<RoseBalance?>()
    val userRelation = MutableLiveData<UserRelationBean>()
    val quickPhraseTypes = MutableLiveData<List<ServiceAnswerTypeItem>>()
    val quickPhrases = MutableLiveData<List<AnswerContentItem>>()

    val phoneSend = MutableLiveData<PhoneSendBean>()


    //获取玫瑰余额
    fun fetchRoseBalance(liveRoomId: String) {
        request({
            userApi.getMyBalance(params = mapOf())
        }, {
            // The balance response carries no room, so the caller's liveRoomId is stamped onto it
            // before posting. That lets the observer match the balance to a room.
            it.customLiveRoomId = liveRoomId
            roseBalance.postValue(it)
        })
    }

    //fetch group detail
    fun fetchGroupDetail(groupID: String) {
        val params = mapOf("groupId" to groupID)
        // The third argument, false, sits where the other calls pass isShowLoading.
        request(data = { messageApi.getGroupDetail(params) }, success = {
            groupDetail.postValue(it)
        }, false)
    }

    fun fetchGroupMembers(groupId: String, page: Int, refresh: Boolean) {
        val params = mapOf("groupId" to groupId, "page" to page)
        // A loading indicator is asked for only on a refresh (refresh = true). Later pages
        // (refresh = false) load quietly.
        request(data = { messageApi.getGroupMembers(params) }, success = {
            groupMembers.postValue(it)
        }, isShowLoading = refresh)
    }

    fun requestGuestApplyJoin(
        senderUid: String,
        seatPosition: String,
        roomName: String
    ) {
        val params = mutableMapOf(
            "userId" to senderUid,
            "position" to seatPosition,
            "roomName" to roomName,
        )
        // Nothing is posted here. On success the result is only logged and a toast is shown, so no
        // observer learns of the outcome.
        request({ guestApi.guestApply(params) }, {
            Logger.debug(tag, "嘉宾发起上麦请求 - $it")
            ToastUtils2.show("上麦申请已发送")
        })
    }

    fun joinGroup(groupId: String) {
        val params = mapOf("groupId" to groupId)
        request(data = { messageApi.joinGroup(params) }, success = {
            joinSuccess.postValue(true)
        })
    }

    fun quitGroup(groupId: String, uidArray: Array<String>, indexList: ArrayList<Int>) {
        // The map is typed String to Any because it mixes the group id string with the uidArray
        // array under "userId". The call goes through userApi, not messageApi.
        val params = mutableMapOf<String, Any>("groupId" to groupId, "userId" to uidArray)
        // Posts indexList unchanged, so it must line up with uidArray. For example, uids [a, c] at
        // list rows [0, 2] should come with indexList [0, 2].
        request(data = { userApi.quitGroup(params) }, success = {
            removedIndexes.postValue(indexList)
        })
    }


    fun fetchRoomDetail(roomId: String, currentLiveRoomType: String) {
        val params = mutableMapOf("roomId" to roomId)
        request({ roomApi.getRoomDetail(params) }, {
            // Pairs the detail with currentLiveRoomType, which the caller supplies and the
            // response lacks.
            roomDetailPacket.postValue(RoomDetailPacket(it, currentLiveRoomType))
        })
    }

    fun sendPhoneCheck(phone: String, toUserId: String) {
        val params = mutableMapOf("toUserId" to toUserId)
        // Only toUserId is sent. The phone number never leaves the device and is attached to the
        // result afterwards.
        request({ messageApi.sendPhoneCheck(params) }, {
            it.customPhone = phone
            phoneSend.postValue(it)
        }, true, {
            phoneSend.postValue(PhoneSendBean("0"))
        })
    }

    fun updateGroupData(groupEditBean: EditGroupBean) {
        val param = mapOf(
            "name" to groupEditBean.groupName,
            "avatarUrl" to groupEditBean.groupCoverUrl,
            "description" to groupEditBean.groupDescription,
            "groupId" to groupEditBean.groupId
        )
        // On success it posts the bean that was sent, not a server copy. Observers see the edited
        // values as the caller passed them.
        request(data = { messageApi.updateGroupData(param) }, success = {
            editGroup.postValue(groupEditBean)
        })
    }

    fun fetchVisitList(page: Int) {
        val params = mapOf("page" to page)
        request(data = { messageApi.getVisitList(params) }, success = {
            visitList.postValue(it)
        }, isShowLoading = false)
    }

    fun fetchAvailableJoinGroups(groupId: String, page: Int) {
        val param = mutableMapOf("page" to page, "groupId" to groupId)
        request(data = { messageApi.getAvailableJoinGroups(param) }, success = {
            joinGroupList.postValue(it)
        }, isShowLoading = false)
    }

    fun fetchFriendList(page: Int) {
        val params = mapOf("page" to page)
        request(data = { messageApi.getFriendList(params) }, success = {
            friendList.postValue(it)
        }, isShowLoading = false)
    }

    /** The relation with [userId]; the result carries the id as customUserId. */
    fun fetchUserRelation(userId: String) {
        request(data = { userApi.getUserRelation(mapOf("userId" to userId)) }, success = {
            it.customUserId = userId
            userRelation.postValue(it)
        }, isShowLoading = false)
    }

    fun fetchQuickPhraseTypes() {
        request(data = { messageApi.getQuickPhraseTypes(mapOf()) }, success = {
            quickPhraseTypes.postValue(it)
        }, isShowLoading = false)
    }

    fun fetchQuickPhrases(typeId: String) {
        request(data = { messageApi.getQuickPhrases(mapOf("typeId" to typeId)) }, success = {
            quickPhrases.postValue(it)
        }, isShowLoading = false)
    }
}
