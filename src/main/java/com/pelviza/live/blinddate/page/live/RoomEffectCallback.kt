/*
 * Plays a room effect for a blind-date pair once its file is loaded. PAG files go to the
 * activity's PAG helper with both avatars. Other files play on the shared animation view with
 * circular avatar images.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import unnamed.AnimParams
import unnamed.FileUtils
import unnamed.GiftEffectManager

class RoomEffectCallback(
    private val defaultBlind: PayloadRoomApplyBlind,
    private val activity: BaseLiveAngelActivity
) : GiftEffectManager.Callback {
    override fun onEffectLoaded(giftLocalEffect: String, effectItem: Any?) {
        // A null item, or one of another type, falls back to the constructor payload. The music
        // URL always comes from that payload.
        val blind = effectItem as? PayloadRoomApplyBlind ?: defaultBlind
        if (FileUtils.isPagFile(giftLocalEffect)) {
            activity.getPagHelper().playWithAvatars(
                blind.fromAvatarUrl,
                blind.toAvatarUrl,
                giftLocalEffect,
                defaultBlind.musicUrl
            )
        } else {
            val images = LinkedHashMap<String, String>()
            if (blind.fromAvatarUrl.isNotEmpty()) {
                // For example, a.png becomes a.png?x-oss-process=image/circle,r_360/format,png. If
                // a URL is empty, that side's key is left out.
                images["left"] = "${blind.fromAvatarUrl}?x-oss-process=image/circle,r_360/format,png"
            }
            if (blind.toAvatarUrl.isNotEmpty()) {
                images["right"] = "${blind.toAvatarUrl}?x-oss-process=image/circle,r_360/format,png"
            }
            activity.mBinding.animView.apply {
                // The listener is set before play so that the view is stopped when this animation
                // ends.
                setAnimEndListener(AnimClearCallback(activity))
                play(AnimParams(2, giftLocalEffect, images = images))
            }
        }
    }
}
