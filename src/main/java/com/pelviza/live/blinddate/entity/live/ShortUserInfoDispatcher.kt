/*
 * Pairs a ShortUserInfo with an integer action code that tells the receiver what to do with that
 * user, such as refresh a seat or open a profile dialog. Both properties are var, so one instance
 * can be retargeted.
 */
package com.pelviza.live.blinddate.entity.live

/**
* @Description    对User数据的处理清单
*/
class ShortUserInfoDispatcher(var dispatcher: Int, var shortUserInfo: ShortUserInfo) {
    /**
     * The codes run from 1 to 7. dispatcher is a plain Int, so nothing limits it to these values.
     */
    companion object {
        /**
         * 更新远端视频画面
         */
        const val DISPATCH_UPDATE_REMOTE_SURFACE_VIEW = 1

        /**
         * 唤起用户信息弹窗
         */
        const val DISPATCH_SHOW_USER_INFO_DIALOG = 2

        /**
         * 更新好友关系
         */
        const val DISPATCH_UPDATE_FRIEND_RELATION = 3

        /**
         * 更新座位信息
         */
        const val DISPATCH_UPDATE_SEAT_ITEM_USER_INFO = 4

        /**
         * 唤起直播间悄悄话用户信息弹窗
         */
        const val DISPATCH_SHOW_PRIVATE_CHAT_USER_INFO_DIALOG = 5

        /**
         * 更新用户信息守护中和恋人信息
         */
        const val DISPATCH_UPDATE_USER_INFO_GUARD_LOVER = 6

        /**
         * 更新座位信息栏，通过设置头像框入口
         */
        const val DISPATCH_UPDATE_SEAT_ITEM_USER_INFO_VIA_AVATAR_STROKE = 7
    }
}
