/*
 * Turns a loaded gift effect into an entrance animation for a chat user. It picks an avatar, fills
 * text slots named by the effect config, can add a partner avatar, and queues the result on the
 * activity.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.gift.EffectConfigItem
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import unnamed.EnterAnimBean
import unnamed.GiftEffectManager
import unnamed.H5UrlConfig
import unnamed.NickNameFormatter

class AngelGiftEffectCallback(
    private val bean: LiveChatBean,
    private val configItem: EffectConfigItem,
    private val activity: BaseLiveAngelActivity
) : GiftEffectManager.Callback {
    override fun onEffectLoaded(giftLocalEffect: String, effectItem: Any?) {
        // Throws if the item is null or of another type. The name, desc and avatar keys all come
        // from this loaded item.
        val item = effectItem!! as EffectConfigItem
        // An empty avatar URL falls back to a default avatar chosen by the user's sex.
        val avatar = bean.avatarUrl.ifEmpty { H5UrlConfig.getDefaultAvatarUrl(bean.sex) }
        val texts = LinkedHashMap<String, String>()
        if (item.nameForKey.isNotEmpty()) {
            texts[item.nameForKey] = NickNameFormatter.format(bean.nickName)
        }
        if (item.descForKey.isNotEmpty()) {
            texts[item.descForKey] = "进入了房间"
        }
        val data = EnterAnimBean(giftLocalEffect, avatar, item.scaleModeFull, texts, item.avatarForKey)
        val loverAvatar = bean.loverAvatarUrl
        // The second avatar is added only when both the partner URL and the constructor config's
        // key are non-empty.
        if (loverAvatar.isNotEmpty() && configItem.otherAvatarForKey.isNotEmpty()) {
            data.otherAvatarUrl = loverAvatar
            data.otherAvatarKey = configItem.otherAvatarForKey
        }
        activity.addEnterAnim(data)
    }
}
