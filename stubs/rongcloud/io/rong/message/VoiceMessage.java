// Stand-in for RongCloud IMLib 4.x io.rong.message.VoiceMessage (a recorded voice clip and its length in seconds).
package io.rong.message;

import android.os.Parcel;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private String content = "";
    private int duration;

    /** A clip of [audio] (Base64 in the message) lasting [duration] seconds. */
    public static VoiceMessage obtain(byte[] audio, int duration) {
        // IMLib's VoiceMessage.obtain takes a Uri to an audio file and reads that file when
        // encoding. Here the raw bytes are passed in and Base64-encoded at once.
        VoiceMessage message = new VoiceMessage();
        message.content = Base64.encodeToString(audio, Base64.NO_WRAP);
        message.duration = duration;
        return message;
    }

    public VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", "");
            duration = json.optInt("duration");
        } catch (JSONException ignored) {
        }
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.put("duration", duration);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(duration);
    }
}
