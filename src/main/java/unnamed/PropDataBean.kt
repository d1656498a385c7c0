/*
 * Holds one gift or prop to be shown in a live room, with Gson field names for the server fields
 * and three local fields for timing, display type and persistence. The two companion factories
 * build it from a chat bean or a message bean in the same way: they copy the matching fields, let
 * a .bundle prop url override the effects, and turn the string price into an Int that falls back
 * to 0.
 */
package unnamed

import android.text.TextUtils
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.google.gson.annotations.SerializedName

/**
 * All properties are var with defaults, so the factories can patch fields after construction; as a
 * data class, equality also compares startTime, propType and isPersist.
 */
data class PropDataBean(
        @SerializedName("giftId") var giftId: Int = 0,
        @SerializedName("giftName") var giftName: String = "",
        @SerializedName("giftPic") var giftPic: String = "",
        @SerializedName("giftEffects") var giftEffects: String = "",
        @SerializedName("giftPlayType") var giftPlayType: String = "",
        @SerializedName("giftNum") var giftNum: Int = 0,
        @SerializedName("giftPrice") var giftPrice: Int = 0,
        @SerializedName("toUserId") var toUserId: String = "",
        @SerializedName("toNickName") var toNickName: String = "",
        @SerializedName("toAvatarUrl") var toAvatarUrl: String = "",
        @SerializedName("toSex") var toSex: String = "",
        @SerializedName("bundlePath") var bundlePath: String = "",
        @SerializedName("musicUrl") var musicUrl: String = "",

        var startTime: Long = 0,
        var propType: PropType = PropType.SHORTSHOW,

        var isPersist: Boolean = false
) {
    companion object {
        fun fromChatBean(liveChatBean: LiveChatBean): PropDataBean{
            // bundlePath, startTime, propType and isPersist are not copied and keep their
            // defaults: empty, 0, SHORTSHOW and false.
            val propDataBean = PropDataBean(
                    giftId = liveChatBean.giftId,
                    giftName = liveChatBean.giftName,
                    giftPic = liveChatBean.giftPic,
                    giftEffects = liveChatBean.giftEffects,
                    giftPlayType = liveChatBean.giftPlayType,
                    giftNum = liveChatBean.giftNum,
                    toUserId = liveChatBean.toUserId,
                    toNickName = liveChatBean.toNickName,
                    toAvatarUrl = liveChatBean.toAvatarUrl,
                    toSex = liveChatBean.toSex,
                    musicUrl = liveChatBean.musicUrl)
            // A ".bundle" prop url replaces the gift effects
            val propBundleUrl = liveChatBean.propBundleUrl
            // Any other url, such as one ending in .png, leaves the copied giftEffects in place.
            if(propBundleUrl.isNotEmpty() && propBundleUrl.endsWith(".bundle")){
                propDataBean.giftEffects = propBundleUrl
            }
            try {
                val originalGiftPrice = liveChatBean.giftPrice
                // The price arrives as a string; isDigitsOnly rejects signs and letters, so "-5"
                // or "12a" give 0, while "120" parses to 120.
                if (originalGiftPrice.isNotEmpty() && TextUtils.isDigitsOnly(originalGiftPrice)) {
                    propDataBean.giftPrice = Integer.parseInt(originalGiftPrice)
                } else {
                    propDataBean.giftPrice = 0
                }
            } catch (ex: Exception) {
                // A digit-only string too large for Int, like "99999999999", passes the check but
                // makes parseInt throw, so the price becomes 0 instead of failing the whole
                // conversion.
                propDataBean.giftPrice = 0
                ex.printStackTrace()
            }
            return propDataBean
        }

        /**
         * Mirrors fromChatBean step for step for a message bean, so a change to one conversion
         * needs the same change here.
         */
        fun fromMessageBean(liveChatBean: LiveMessageBean): PropDataBean{
            val propDataBean = PropDataBean(
                    giftId = liveChatBean.giftId,
                    giftName = liveChatBean.giftName,
                    giftPic = liveChatBean.giftPic,
                    giftEffects = liveChatBean.giftEffects,
                    giftPlayType = liveChatBean.giftPlayType,
                    giftNum = liveChatBean.giftNum,
                    toUserId = liveChatBean.toUserId,
                    toNickName = liveChatBean.toNickName,
                    toAvatarUrl = liveChatBean.toAvatarUrl,
                    toSex = liveChatBean.toSex,
                    musicUrl = liveChatBean.musicUrl)
            // A ".bundle" prop url replaces the gift effects
            val propBundleUrl = liveChatBean.propBundleUrl
            if(propBundleUrl.isNotEmpty() && propBundleUrl.endsWith(".bundle")){
                propDataBean.giftEffects = propBundleUrl
            }
            try {
                val originalGiftPrice = liveChatBean.giftPrice
                if (originalGiftPrice.isNotEmpty() && TextUtils.isDigitsOnly(originalGiftPrice)) {
                    propDataBean.giftPrice = Integer.parseInt(originalGiftPrice)
                } else {
                    propDataBean.giftPrice = 0
                }
            } catch (ex: Exception) {
                propDataBean.giftPrice = 0
                ex.printStackTrace()
            }
            return propDataBean
        }
    }
}
