/*
 * Fetches the group list with a params map in one suspending POST, typed as GroupListBean.
 */
package unnamed

import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.message.GroupListBean
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface GroupApi {
    @POST("api/group/groupList")
    suspend fun getGroupList(@Body params: Map<String, Any>): BaseResult<GroupListBean>
}
