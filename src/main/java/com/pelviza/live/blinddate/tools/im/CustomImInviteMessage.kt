/*
 * IM message content for a group invite, made of six string fields. encode writes them as one
 * UTF-8 JSON object, and the ByteArray constructor reads the same keys back. writeToParcel stores
 * the encoded bytes, and CREATOR rebuilds the message through that constructor, so JSON is the
 * only format on every path. obtain copies the fields from an InviteJoinGroupBean. The tag value
 * names this type to the IM SDK and must be the same on sender and receiver.
 */
package com.pelviza.live.blinddate.tools.im

import android.os.Parcel
import android.os.Parcelable
import com.pelviza.live.blinddate.entity.im.InviteJoinGroupBean
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject
import unnamed.Logger

/**
 * IM message inviting a user into a group: who invites, and the group's id, name and cover. It
 * travels as JSON ([encode] and the `(ByteArray)` constructor).
 */
@MessageTag(value = "App:InviteJoinGroup", flag = MessageTag.ISCOUNTED)
class CustomImInviteMessage() : MessageContent() {
    var toUid: String = ""
    var fromUid: String = ""
    var fromNickname: String = ""
    var groupId: String = ""
    var groupName: String = ""
    var groupCoverUrl: String = ""

    /**
     * A missing key reads as "" through optString. Malformed or empty bytes throw a JSONException,
     * which is logged, and the fields already read keep their values while the rest stay "".
     */
    constructor(data: ByteArray) : this() {
        try {
            val json = JSONObject(String(data, Charsets.UTF_8))
            toUid = json.optString("toUid")
            fromUid = json.optString("fromUid")
            fromNickname = json.optString("fromNickname")
            groupId = json.optString("groupId")
            groupName = json.optString("groupName")
            groupCoverUrl = json.optString("groupCoverUrl")
        } catch (e: JSONException) {
            Logger.error("CustomImInviteMessage", e)
        }
    }

    /**
     * All six keys are always written, even when empty; the key names must match those the
     * constructor reads.
     */
    override fun encode(): ByteArray {
        val json = JSONObject()
        json.put("toUid", toUid)
        json.put("fromUid", fromUid)
        json.put("fromNickname", fromNickname)
        json.put("groupId", groupId)
        json.put("groupName", groupName)
        json.put("groupCoverUrl", groupCoverUrl)
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel carries only the JSON bytes, with no separate fields.
        dest.writeByteArray(encode())
    }

    companion object {
        @JvmStatic
        fun obtain(bean: InviteJoinGroupBean): CustomImInviteMessage = CustomImInviteMessage().apply {
            toUid = bean.getToUid()
            fromUid = bean.getFromUid()
            fromNickname = bean.getFromNickname()
            groupId = bean.getGroupId()
            groupName = bean.getGroupName()
            groupCoverUrl = bean.getGroupCoverUrl()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomImInviteMessage> {
            // A null byte array becomes an empty one, which gives a message with all fields empty.
            override fun createFromParcel(source: Parcel) = CustomImInviteMessage(source.createByteArray() ?: ByteArray(0))
            override fun newArray(size: Int) = arrayOfNulls<CustomImInviteMessage>(size)
        }
    }
}
