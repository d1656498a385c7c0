/*
 * Retrofit endpoints for the message pages. Each is a suspend POST whose parameter map is sent as
 * the request body, and each reply arrives wrapped in BaseResult. @JvmSuppressWildcards keeps
 * Map<String, Any> free of Java wildcards in the generated signatures, which Retrofit reads by
 * reflection.
 */
package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.message.AnswerContentItem
import com.pelviza.live.blinddate.entity.message.FriendListItem
import com.pelviza.live.blinddate.entity.message.GroupDetailBean
import com.pelviza.live.blinddate.entity.message.GroupMemberItem
import com.pelviza.live.blinddate.entity.message.PhoneSendBean
import com.pelviza.live.blinddate.entity.message.ServiceAnswerTypeItem
import retrofit2.http.Body
import retrofit2.http.POST

/** Groups, friends, visitors and the phone-number exchange of the message pages. */
@JvmSuppressWildcards
interface MessageApi {
    @POST("api/group/groupDetail")
    suspend fun getGroupDetail(@Body params: Map<String, Any>): BaseResult<GroupDetailBean>

    @POST("api/group/groupMembers")
    suspend fun getGroupMembers(@Body params: Map<String, Any>): BaseResult<List<GroupMemberItem>>

    /**
     * Returns BaseResult<Any>, so callers read only the outcome, not a payload.
     */
    @POST("api/group/joinGroup")
    suspend fun joinGroup(@Body params: Map<String, Any>): BaseResult<Any>

    /**
     * Like joinGroup, this yields no typed data, only the result's status.
     */
    @POST("api/group/updateGroup")
    suspend fun updateGroupData(@Body params: Map<String, Any>): BaseResult<Any>

    /**
     * This endpoint shares FriendListItem with the friend and visitor lists, so one item layout
     * serves all three.
     */
    @POST("api/group/availableJoinList")
    suspend fun getAvailableJoinGroups(@Body params: Map<String, Any>): BaseResult<List<FriendListItem>>

    @POST("api/friend/friendList")
    suspend fun getFriendList(@Body params: Map<String, Any>): BaseResult<List<FriendListItem>>

    @POST("api/user/visitList")
    suspend fun getVisitList(@Body params: Map<String, Any>): BaseResult<List<FriendListItem>>

    /**
     * The reply's PhoneSendBean carries the outcome of the phone-number exchange check.
     */
    @POST("api/friend/sendPhoneCheck")
    suspend fun sendPhoneCheck(@Body params: Map<String, Any>): BaseResult<PhoneSendBean>

    /**
     * Fetches the phrase categories, whose items feed getQuickPhrases for each category's phrases.
     */
    @POST("api/quickPhrase/typeList")
    suspend fun getQuickPhraseTypes(@Body params: Map<String, Any>): BaseResult<List<ServiceAnswerTypeItem>>

    @POST("api/quickPhrase/phraseList")
    suspend fun getQuickPhrases(@Body params: Map<String, Any>): BaseResult<List<AnswerContentItem>>
}
