/*
 * Describes one room card coupon parsed by Gson. The times, id, type and status are strings, and
 * the face value quota is an Int.
 */
package com.pelviza.live.blinddate.entity

import com.google.gson.annotations.SerializedName

/**
 * CustomCheck has no SerializedName, so Gson matches it by its own field name and it stays false
 * when absent.
 */
data class RoomCardCouponItem(
        /*添加时间*/
        @SerializedName("addTime")
        var addTime: String = "",

        /*有效期*/
        @SerializedName("expireAt")
        var expireAt: String = "",

        /*个人优惠券Id*/
        @SerializedName("myCouponId")
        var myCouponId: String = "",

        /*面额*/
        @SerializedName("quota")
        var quota: Int = 0,

        /*标题*/
        @SerializedName("title")
        var title: String = "",

        /*优惠券类型*/
        @SerializedName("type")
        var type: String = "",
        @SerializedName("status")
        var status: String = "",

        /*是否选中*/
        var customCheck: Boolean = false
)
