package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.gift.EffectConfigItem
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import unnamed.AvatarEffectData
import unnamed.DefaultAvatar
import unnamed.EffectResourceLoader
import unnamed.NickNameFormat

class GiftEffectCallback(
    private val bean: LiveChatBean,
    private val config: EffectConfigItem,
    private val activity: BaseLiveSevenActivity,
) : EffectResourceLoader.Callback {
    override fun onLoaded(url: String, data: Any?) {
        // Shadows the constructor config; a null or non-EffectConfigItem result makes this cast
        // throw.
        val config = data as EffectConfigItem
        val srcAvatar = bean.getAvatarUrl().ifEmpty { DefaultAvatar.urlForSex(bean.getSex()) }
        val linkedHashMap = LinkedHashMap<String, String>()
        // Text slots are filled only for keys the config defines.
        if (config.getNameForKey().isNotEmpty()) {
            linkedHashMap[config.getNameForKey()] = NickNameFormat.format(bean.getNickName())
        }
        if (config.getDescForKey().isNotEmpty()) {
            linkedHashMap[config.getDescForKey()] = "进入了房间"
        }
        val avatarKey = config.getAvatarForKey()
        val data2 = AvatarEffectData(url, srcAvatar, config.getScaleModeFull(), linkedHashMap, avatarKey)
        val otherAvatarUrl=bean.getLoverAvatarUrl()
        if (!otherAvatarUrl.isEmpty()){
            // Uses the constructor config, not the loaded one; URL and key must both be non-empty.
            if (!this.config.getOtherAvatarForKey().isEmpty()){
                data2.setOtherAvatarUrl(otherAvatarUrl)
               data2.setOtherAvatarKey(this.config.getOtherAvatarForKey())
            }
        }
        activity.playAvatarEffect(data2)
    }
}
