// Stand-in for RongCloud IMLib 4.x io.rong.imlib.model.Conversation.
package io.rong.imlib.model;

/** A conversation as listed for the connected user. */
public class Conversation {

    public enum ConversationType {
        PRIVATE(1, "private"),
        GROUP(3, "group"),
        CHATROOM(4, "chatroom");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * With only these three types, a code such as 0 or 2, which IMLib maps to NONE or
         * DISCUSSION, falls through to PRIVATE here the same way an unknown code does.
         */
        public static ConversationType setValue(int code) {
            for (ConversationType type : values()) {
                if (type.value == code) return type;
            }
            return PRIVATE;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final long sentTime;
    private final int unreadMessageCount;
    private final MessageContent latestMessage;
    private final String latestPushContent;

    public Conversation(ConversationType conversationType, String targetId, long sentTime,
                        int unreadMessageCount, MessageContent latestMessage, String latestPushContent) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.sentTime = sentTime;
        this.unreadMessageCount = unreadMessageCount;
        this.latestMessage = latestMessage;
        this.latestPushContent = latestPushContent;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    /** The push text the latest message was sent with (see {@link Message#getPushContent()}). */
    public String getLatestPushContent() {
        return latestPushContent;
    }
}
