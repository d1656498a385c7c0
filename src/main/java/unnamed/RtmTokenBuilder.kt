package unnamed

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Builds the token the song room's music content center logs in with: the app id, user, role and
 * expiry, signed with the app certificate (HMAC-SHA256).
 */
class RtmTokenBuilder {
    enum class Role(val value: Int) {
        Rtm_User(1)
    }

    /** [privilegeTs]: expiry in seconds since the epoch, 0 for none. */
    fun buildToken(appId: String, appCertificate: String, uid: String, role: Role, privilegeTs: Int): String {
        val content = "$appId:$uid:${role.value}:$privilegeTs"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(appCertificate.toByteArray(), "HmacSHA256"))
        val signature = Base64.encodeToString(mac.doFinal(content.toByteArray()), Base64.NO_WRAP)
        return Base64.encodeToString("$content:$signature".toByteArray(), Base64.NO_WRAP)
    }
}
