/*
 * Turns a loaded entry effect into an EnterAnimBean for a user who joined the room and queues it
 * with addEnterAnim. Text slots named by the effect config receive the formatted nickname and a
 * fixed entry message. An empty avatar falls back to a default chosen by sex.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.gift.EffectConfigItem
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import unnamed.GiftEffectManager
import unnamed.EnterAnimBean
import unnamed.H5UrlConfig
import unnamed.NickNameFormatter

class EnterRoomEffectCallback : GiftEffectManager.Callback {

    private val liveChatBean: LiveChatBean
    private val configItem: EffectConfigItem
    private val activity: BaseLiveThreeActivity

    constructor(liveChatBean: LiveChatBean, configItem: EffectConfigItem, activity: BaseLiveThreeActivity) {
        this.liveChatBean = liveChatBean
        this.configItem = configItem
        this.activity = activity
    }

    override fun onEffectLoaded(giftLocalEffect: String, config: Any?) {
        // The config passed at load time must be an EffectConfigItem; anything else, including
        // null, throws here.
        config as EffectConfigItem
        var avatarUrl = liveChatBean.avatarUrl
        avatarUrl = if (avatarUrl.isEmpty()) H5UrlConfig.getDefaultAvatar(liveChatBean.sex) else avatarUrl
        val stringMap = LinkedHashMap<String, String>()
        // Empty keys add no entry, so an effect with no text slots gets an empty map.
        if (config.nameForKey.isNotEmpty()) {
            stringMap[config.nameForKey] = NickNameFormatter.format(liveChatBean.nickName)
        }
        if (config.descForKey.isNotEmpty()) {
            stringMap[config.descForKey] = "进入了房间"
        }
        val data = EnterAnimBean(
            giftLocalEffect,
            avatarUrl,
            config.scaleModeFull,
            stringMap,
            config.avatarForKey
        )
        // The partner avatar is set only when the lover avatar and the constructor's configItem
        // key are both non-empty; this check reads configItem, not the loaded config.
        if (liveChatBean.loverAvatarUrl.isNotEmpty() && configItem.otherAvatarForKey.isNotEmpty()) {
            data.otherAvatarUrl = liveChatBean.loverAvatarUrl
            data.otherAvatarKey = configItem.otherAvatarForKey
        }
        activity.addEnterAnim(data)
    }

}
