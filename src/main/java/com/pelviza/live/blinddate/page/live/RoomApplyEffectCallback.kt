/*
 * Plays the room-apply effect once its file is loaded. PAG files go to the activity's PAG helper
 * with both avatar URLs and the payload's music URL; any other file plays on the shared animView,
 * with circle-cropped avatars placed in left and right slots.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.widget.view.AnimView
import unnamed.AnimParams
import unnamed.GiftEffectManager
import unnamed.FileUtils

class RoomApplyEffectCallback(
    private val payload: com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind,
    private val activity: BaseLiveSingActivity
) : GiftEffectManager.Callback {
    override fun onEffectLoaded(giftLocalEffect: String, effectConfigItem: Any?) {
        // A null or differently typed effectConfigItem falls back to the constructor payload
        // instead of failing.
        val config = effectConfigItem as? PayloadRoomApplyBlind ?: payload
        if (FileUtils.isPagFile(giftLocalEffect)) {
            activity.getPagHelper().playWithAvatars(
                config.fromAvatarUrl, config.toAvatarUrl,
                giftLocalEffect, payload.musicUrl
            )
        } else {
            // 头像地址追加 OSS 图片处理参数：裁剪为圆形并转为 png
            val textMap = mutableMapOf<String, String>()
            // An empty avatar URL gets no map entry, so that slot is left out of the animation.
            if (config.fromAvatarUrl.isNotEmpty()) {
                textMap["left"] =
                    config.fromAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
            }
            if (config.toAvatarUrl.isNotEmpty()) {
                textMap["right"] =
                    config.toAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
            }
            val params = AnimParams(2, giftLocalEffect, images = textMap)
            val animView = activity.mBinding.animView
            // Set before play so that the end of this animation stops the view.
            animView.setAnimEndListener(object : AnimView.AnimEndListener {
                override fun onAnimEnd() {
                    activity.mBinding.animView.stop()
                }
            })
            animView.play(params)
        }
    }
}
