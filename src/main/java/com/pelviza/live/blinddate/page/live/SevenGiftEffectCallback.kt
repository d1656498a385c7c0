/*
 * Builds an entry animation for a chat user once the effect resource has loaded and passes it to
 * the activity's addEnterAnim. The animation carries the formatted nickname, a fixed entered-room
 * text, the user's avatar and, when available, the lover's avatar.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.gift.EffectConfigItem
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import unnamed.EnterAnimBean
import unnamed.H5UrlConfig
import unnamed.GiftEffectManager
import unnamed.NickNameFormatter

class SevenGiftEffectCallback(
    private val bean: LiveChatBean,
    private val config: EffectConfigItem,
    private val activity: BaseLiveSevenActivity,
) : GiftEffectManager.Callback {
    override fun onEffectLoaded(url: String, data: Any?) {
        // The loaded data must be an EffectConfigItem, or this cast throws; this local shadows the
        // constructor's config, which is read below through this.config.
        val config = data as EffectConfigItem
        // An empty avatar URL falls back to the default avatar for the user's sex.
        val srcAvatar = bean.getAvatarUrl().ifEmpty { H5UrlConfig.getDefaultAvatar(bean.getSex()) }
        val linkedHashMap = LinkedHashMap<String, String>()
        // Each empty key is skipped, so the map holds zero, one or two text entries.
        if (config.nameForKey.isNotEmpty()) {
            linkedHashMap[config.nameForKey] = NickNameFormatter.format(bean.getNickName())
        }
        if (config.descForKey.isNotEmpty()) {
            linkedHashMap[config.descForKey] = "进入了房间"
        }
        val avatarKey = config.avatarForKey
        val data2 = EnterAnimBean(url, srcAvatar, config.scaleModeFull, linkedHashMap, avatarKey)
        val otherAvatarUrl=bean.getLoverAvatarUrl()
        // The lover's avatar is attached only when both its URL and the constructor config's
        // otherAvatarForKey are non-empty; otherwise those fields keep the values EnterAnimBean
        // gives them.
        if (!otherAvatarUrl.isEmpty()){
            if (!this.config.otherAvatarForKey.isEmpty()){
                data2.otherAvatarUrl = otherAvatarUrl
               data2.otherAvatarKey = this.config.otherAvatarForKey
            }
        }
        activity.addEnterAnim(data2)
    }
}
