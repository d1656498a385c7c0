/*
 * Plays a blind-date application effect once its resource has loaded, taking the avatars from the
 * loaded data or the payload. PAG files go to the activity's PAG helper with both avatars and the
 * payload's music URL; other resources play in the activity's animation view, with circle-cropped
 * avatars under the keys left and right.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import unnamed.FileUtils
import unnamed.AnimParams
import unnamed.GiftEffectManager

/**
 * Plays the loaded effect for [payload], using the loaded data when it is a
 * [PayloadRoomApplyBlind] and falling back to [payload] otherwise.
 */
class SevenApplyBlindEffectCallback(private val payload: PayloadRoomApplyBlind, private val activity: BaseLiveSevenActivity) : GiftEffectManager.Callback {
    override fun onEffectLoaded(resource: String, data: Any?) {
        // Null data, or data of any other type, falls back to the payload given to the
        // constructor.
        val soundUrl = (data as? PayloadRoomApplyBlind)?.let { it } ?: payload
        if (FileUtils.isPagFile(resource)) {
            activity.getPagHelper().playWithAvatars(soundUrl.fromAvatarUrl, soundUrl.toAvatarUrl, resource, payload.musicUrl)
        } else {
            val data2 = LinkedHashMap<String, String>()
            // An empty avatar URL adds no entry, so that side gets no image.
            if (soundUrl.fromAvatarUrl.isNotEmpty()) {
                val avatarUrl = soundUrl.fromAvatarUrl
                // The appended query requests a circular crop in PNG format, so a.jpg becomes
                // a.jpg?x-oss-process=image/circle,r_360/format,png.
                data2.put("left", "$avatarUrl?x-oss-process=image/circle,r_360/format,png")
            }
            if (soundUrl.toAvatarUrl.isNotEmpty()) {
                val avatarUrl2 = soundUrl.toAvatarUrl
                data2.put("right", "$avatarUrl2?x-oss-process=image/circle,r_360/format,png")
            }
            val data3 = AnimParams(2, resource, images = data2)
            val animView = activity.mBinding.animView
            // The end listener is set before play, so the view stops when this animation ends.
            animView.setAnimEndListener(SevenAnimEndCallback(activity))
            animView.play(data3)
        }
    }
}
