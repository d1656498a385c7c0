/*
 * Plays a blind-date application effect with sender and receiver avatars once its file is loaded.
 * A PayloadRoomApplyBlind passed at load time is preferred; otherwise the constructor's one is
 * used. PAG files go to the PAG helper and other files go to animView.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import unnamed.AnimParams
import unnamed.GiftEffectManager
import unnamed.FileUtils

class ThreeApplyBlindEffectCallback : GiftEffectManager.Callback {

    private val defaultBlind: PayloadRoomApplyBlind
    private val activity: BaseLiveThreeActivity

    constructor(defaultBlind: PayloadRoomApplyBlind, activity: BaseLiveThreeActivity) {
        this.defaultBlind = defaultBlind
        this.activity = activity
    }

    override fun onEffectLoaded(giftLocalEffect: String, extraDanmuConfig: Any?) {
        val blind = if (extraDanmuConfig is PayloadRoomApplyBlind) extraDanmuConfig else defaultBlind
        // PAG effects play through the PAG helper; all others play on animView.
        if (FileUtils.isPagFile(giftLocalEffect)) {
            activity.getPagHelper().playWithAvatars(
                blind.fromAvatarUrl,
                blind.toAvatarUrl,
                giftLocalEffect,
                defaultBlind.musicUrl
            )
        } else {
            val map = LinkedHashMap<String, String>()
            // An empty avatar URL leaves its slot out of the map; a non-empty one gets an OSS
            // suffix that crops it to a circular PNG.
            if (blind.fromAvatarUrl.length > 0) {
                map["left"] = blind.fromAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
            }
            if (blind.toAvatarUrl.length > 0) {
                map["right"] = blind.toAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
            }
            val data = AnimParams(2, giftLocalEffect, images = map)
            val effectView = activity.mBinding.animView
            // The listener is set before play, so the view stops itself when this animation ends.
            effectView.setAnimEndListener(ApplyAnimEndCallback(activity))
            effectView.play(data)
        }
    }

}
