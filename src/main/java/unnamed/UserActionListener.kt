/*
 * Callback contract through which a host reacts to actions taken on a user, identified by a
 * ShortUserInfo, and receives toast text, error messages and loading-state changes.
 */
package unnamed

import com.pelviza.live.blinddate.entity.live.ShortUserInfo

interface UserActionListener {
    fun showUserCard(shortUserInfo: ShortUserInfo)

    fun onUserAvatarClick(shortUserInfo: ShortUserInfo)

    fun onToastMessage(message: String)

    fun onUserFollow(shortUserInfo: ShortUserInfo)

    fun setLoading(loading: Boolean)

    fun onUserBlock(shortUserInfo: ShortUserInfo)

    fun onUserReport(shortUserInfo: ShortUserInfo)

    fun onError(message: String)

    fun onUserMessage(shortUserInfo: ShortUserInfo)
}
