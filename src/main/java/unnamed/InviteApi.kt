package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.invite.DayTaskItem
import com.pelviza.live.blinddate.entity.invite.InviteFriendBean
import com.pelviza.live.blinddate.entity.invite.InvitePosterBean
import com.pelviza.live.blinddate.entity.invite.MyInviteBean
import com.pelviza.live.blinddate.entity.invite.MyInviterBean
import com.pelviza.live.blinddate.entity.invite.ShareMiniInfo
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * description ：邀请Api
 */
@JvmSuppressWildcards
interface InviteApi {

    /**
     * 我的邀请列表
     */
    @POST("api/invite/myInviteList")
    suspend fun getMyInviteList(@Body params: Map<String, Any>): BaseResult<MyInviteBean>

    /**
     * 通过审核
     */
    @POST("api/user/passTheAudit")
    suspend fun passTheAudit(@Body params: Map<String, Any>): BaseResult<Any>


    /**
     * 分享邀请页
     */
    @POST("api/invite/inviteSharePage")
    suspend fun getInviteSharePage(): BaseResult<InviteFriendBean>


    /**
     * 我的邀请人
     */
    @POST("api/invite/myInviter")
    suspend fun getMyInviter(@Body params: Map<String,String>): BaseResult<MyInviterBean>


    /**
     * 每日任务列表
     */
    @POST("api/dailyTask/taskList")
    suspend fun getDayTaskList(): BaseResult<List<DayTaskItem>>


    /**
     * 我的邀请海报
     */
    @POST("api/invite/myInvitePoster")
    suspend fun getMyInvitePoster(@Body params: Map<String,String>) : BaseResult<InvitePosterBean>


    /**
     * 领取任务奖励
     */
    @POST("api/dailyTask/receiveAward")
    suspend fun receiveDailyTaskAward(@Body params: Map<String,Any>) : BaseResult<Any>


    /**
     * 获取分享信息
     */
    @POST("api/app/getShareInfo")
    suspend fun getShareInfo() : BaseResult<ShareMiniInfo>
}
