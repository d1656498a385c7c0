/*
 * Pairs an event type and an event id with a payload of any type T.
 */
package com.pelviza.live.blinddate.entity.im

class BaseIMMessage<T>(
    var eventType: Int,
    var eventId: Int,
    var payload: T
)
