/*
 * Generic envelope that pairs two integer codes and a conversation type string with a payload of
 * any type, exposed as public fields with getters and setters.
 */
package com.pelviza.live.blinddate.page.live.bean;

public class EventJson<T> {
    /**
     * 事件枚举
     */
    public int eventId;
    /**
     * 事件枚举
     */
    public int eventType;

    public String conversationType;

    public T payload;

    public EventJson(int eventId, int eventType, String conversationType, T payload) {
        this.eventId = eventId;
        this.eventType = eventType;
        this.conversationType = conversationType;
        this.payload = payload;
    }

    public String getConversationType() {
        // Only the conversation type is normalized, so null reads as an empty string. The payload
        // getter can still return null.
        return conversationType == null ? "" : conversationType;
    }

    public int getEventId() {
        return eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public T getPayload() {
        return payload;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }
}
