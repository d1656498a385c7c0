/*
 * Immutable holder that pairs a position and timeline id with a status result.
 */
package com.pelviza.live.blinddate.entity.dynamic

class CheckDynamicContent(val position: Int, val timelineId: Int, val statusResult: Int)
