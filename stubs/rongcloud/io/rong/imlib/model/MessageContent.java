// Stand-in for RongCloud IMLib 4.x io.rong.imlib.model.MessageContent (base of text and custom messages).
package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * A message body. Subclasses turn themselves into bytes with {@link #encode()} and are rebuilt on
 * the receiving side through their public {@code (byte[])} constructor (see
 * {@code RongIMClient.registerMessageType}).
 */
public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
