package com.pelviza.live.blinddate.entity.live

import com.pelviza.live.blinddate.entity.LiveAnchorItem

/**
 * 协助组装用户基本信息
 */
fun assembleUserInfoFromLiveItemAnchor(info: LiveAnchorItem): ShortUserInfo = with(info) {
    // Unlike assembleLiveAnchor, this does not pass ownerUid, loverNickName or comingEffectsUrl,
    // so they keep the ShortUserInfo defaults.
    ShortUserInfo(
        avatarUrl = this.avatarUrl,
        avatarStrokeUrl = this.avatarStrokeUrl,
        nickName = this.nickName,
        userLabelUrl = this.userLabelUrl,
        userId = this.userId,
        position = this.position,
        city = this.city,
        sex = this.sex,
        age = this.age,
        signature = this.signature,
        height = this.height,
        giftNum = this.giftNum,
        isFriend = this.isFriend,
        guardianNickName = this.guardianNickName,
        mysteryMan = this.mysteryMan,
        beGuardedNickName = this.beGuardedNickName,
        topGiftSender = this.topGiftSender
    )
}
