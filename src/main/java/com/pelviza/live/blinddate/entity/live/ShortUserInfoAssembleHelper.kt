/*
 * Builds ShortUserInfo seat records from two sources: the signed-in user's profile held by
 * UserInfoManager, and a room LiveAnchorItem. Both builders set invite to an empty string and take
 * ownerUid from the caller, which assembleUserInfoFromLiveItemAnchor leaves at its default.
 */
package com.pelviza.live.blinddate.entity.live

import com.pelviza.live.blinddate.entity.LiveAnchorItem
import unnamed.UserInfoManager

/**
 * 快速组装所有需要组装UserInfo的类
 */
object ShortUserInfoAssembleHelper {
    /**
     * 组装User
     */
    fun assembleFromUserInfoManager(position: String, ownerUid: String): ShortUserInfo {
        // When getUserInfo() returns null, the elvis operator returns an all-default ShortUserInfo
        // with userId "", never null.
        return UserInfoManager.getUserInfo()?.run {
            // The stroke, label and entry-effect URLs come from UserInfoManager loaders, not from
            // the profile object. guardianNickName is always blank, and position is the caller's
            // argument.
            ShortUserInfo(
                age = age,
                avatarUrl = avatarUrl,
                avatarStrokeUrl = UserInfoManager.loadAvatarStrokeUrl(),
                city = city,
                height = height,
                invite = "",
                nickName = nickName,
                position = position,
                signature = signature,
                userId = userId,
                sex = sex,
                loverNickName = loverNickName,
                guardianNickName = "",
                beGuardedNickName = beGuardedNickName,
                userLabelUrl = UserInfoManager.loadUserLabelUrl(),
                comingEffectsUrl = UserInfoManager.loadComingEffectsUrl(),
                ownerUid = ownerUid
            )
        } ?: ShortUserInfo()
    }

    /**
     * This builder copies every field that assembleUserInfoFromLiveItemAnchor copies. It also adds
     * loverNickName, comingEffectsUrl and ownerUid, and position comes from the anchor itself.
     */
    fun assembleLiveAnchor(anchor: LiveAnchorItem, ownerUid: String) = with(anchor) {
        ShortUserInfo(
            age = age,
            avatarUrl = avatarUrl,
            avatarStrokeUrl = avatarStrokeUrl,
            city = city,
            height = height,
            invite = "",
            nickName = nickName,
            position = position,
            signature = signature,
            userId = userId,
            sex = sex,
            isFriend = isFriend,
            giftNum = giftNum,
            topGiftSender = topGiftSender,
            loverNickName = loverNickName,
            guardianNickName = guardianNickName,
            beGuardedNickName = beGuardedNickName,
            userLabelUrl = userLabelUrl,
            comingEffectsUrl = comingEffectsUrl,
            mysteryMan = mysteryMan,
            ownerUid = ownerUid
        )
    }
}
