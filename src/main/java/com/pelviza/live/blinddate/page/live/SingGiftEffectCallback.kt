/*
 * Builds an entrance animation for a chat user once its effect file is loaded and passes it to
 * addEnterAnim. The loaded config picks the keys for the formatted nickname, the enter-room text
 * and the avatar.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.gift.EffectConfigItem
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import unnamed.GiftEffectManager
import unnamed.EnterAnimBean
import unnamed.H5UrlConfig
import unnamed.NickNameFormatter

class SingGiftEffectCallback(
    private val bean: LiveChatBean,
    private val activity: BaseLiveSingActivity,
    private val effectItem: EffectConfigItem
) : GiftEffectManager.Callback {

    override fun onEffectLoaded(giftLocalEffect: String, effectConfigItem: Any?) {
        // Throws if effectConfigItem is null or not an EffectConfigItem, so callers must pass the
        // loaded config.
        val configItem = effectConfigItem!! as EffectConfigItem
        // An empty avatarUrl is replaced by the default avatar for bean.sex.
        val avatarUrl = bean.avatarUrl.ifEmpty {
            H5UrlConfig.defaultAvatarUrl(bean.sex)
        }
        val textMap = mutableMapOf<String, String>()
        if (configItem.nameForKey.isNotEmpty()) {
            textMap[configItem.nameForKey] = NickNameFormatter.format(bean.nickName)
        }
        if (configItem.descForKey.isNotEmpty()) {
            textMap[configItem.descForKey] = activity.getString(R.string.text_enter_room)
        }
        val params = EnterAnimBean(
            giftLocalEffect, avatarUrl, configItem.scaleModeFull, textMap,
            configItem.avatarForKey
        )
        val coupleAvatarUrl = bean.loverAvatarUrl
        // The partner avatar is added only when both values are non-empty; its key comes from the
        // constructor's effectItem, not from configItem.
        if (coupleAvatarUrl.isNotEmpty() && effectItem.otherAvatarForKey.isNotEmpty()) {
            params.otherAvatarUrl = coupleAvatarUrl
            params.otherAvatarKey = effectItem.otherAvatarForKey
        }
        activity.addEnterAnim(params)
    }
}
