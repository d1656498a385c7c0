/*
 * IM message content for a gift sent in a private chat: the receiver plus four gift fields copied
 * from CustomChatGiftPocket. The fields go out as a UTF-8 JSON object through encode and come back
 * through the ByteArray constructor. Parceling reuses these same bytes, and CREATOR reads them
 * back through the constructor. obtain is the way to build an outgoing gift message.
 */
package com.pelviza.live.blinddate.tools.im

import android.os.Parcel
import android.os.Parcelable
import com.pelviza.live.blinddate.entity.message.CustomChatGiftPocket
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject
import unnamed.Logger

/**
 * IM message of a gift sent in a private chat: the receiver and the gift's key and effects (the
 * fields of [CustomChatGiftPocket]). It travels as JSON ([encode] and the `(ByteArray)` constructor).
 */
@MessageTag(value = "App:SendGift", flag = MessageTag.ISCOUNTED)
class CustomImSendGiftMessage() : MessageContent() {
    var toUid: String = ""
    var key: String = ""
    var giftEffects: String = ""
    var giftPlayType: String = ""
    var giftEffectsPag: String = ""

    /**
     * Keys the JSON lacks become "" through optString. A JSONException from unreadable bytes is
     * only logged, so the message then keeps whatever fields were read before the error.
     */
    constructor(data: ByteArray) : this() {
        try {
            val json = JSONObject(String(data, Charsets.UTF_8))
            toUid = json.optString("toUid")
            key = json.optString("key")
            giftEffects = json.optString("giftEffects")
            giftPlayType = json.optString("giftPlayType")
            giftEffectsPag = json.optString("giftEffectsPag")
        } catch (e: JSONException) {
            Logger.error("CustomImSendGiftMessage", e)
        }
    }

    /**
     * Writes every field, empty ones included, under the same key names that the constructor
     * reads.
     */
    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("toUid", toUid)
        json.put("key", key)
        json.put("giftEffects", giftEffects)
        json.put("giftPlayType", giftPlayType)
        json.put("giftEffectsPag", giftEffectsPag)
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel data is the encode() output alone.
        dest.writeByteArray(encode())
    }

    companion object {
        @JvmStatic
        fun obtain(toUid: String, gift: CustomChatGiftPocket): CustomImSendGiftMessage = CustomImSendGiftMessage().apply {
            this.toUid = toUid
            key = gift.getKey()
            giftEffects = gift.getGiftEffects()
            giftPlayType = gift.getGiftPlayType()
            giftEffectsPag = gift.getGiftEffectsPag()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomImSendGiftMessage> {
            // A null array from the parcel is read as empty bytes, which gives a message with all
            // fields empty.
            override fun createFromParcel(source: Parcel) = CustomImSendGiftMessage(source.createByteArray() ?: ByteArray(0))
            override fun newArray(size: Int) = arrayOfNulls<CustomImSendGiftMessage>(size)
        }
    }
}
