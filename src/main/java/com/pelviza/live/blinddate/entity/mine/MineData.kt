/*
 * Carries the profile, status flags and feature links for the user's own page, filled from JSON by
 * Gson using the SerializedName keys. The fields are independent values; the shown code has no
 * shared logic, call order or validation.
 */
package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName

/**
 * Because every property has a default, Kotlin also generates a no-argument constructor that Gson
 * can use, so keys absent from the JSON leave empty strings or empty lists. Status and switch
 * fields such as authComplete, isPatrol, applyStatus and playletSwitch are Strings rather than
 * Booleans, so callers must compare them as strings, and an empty string means the key was not
 * sent.
 */
data class MineData(
    @SerializedName(value = "age")
    var age: String = "",
    @SerializedName(value = "album")
    var album: List<String> = emptyList(),
    @SerializedName(value = "avatarUrl")
    var avatarUrl: String = "",
    @SerializedName(value = "avatarStrokeUrl")
    var avatarStrokeUrl: String = "",
    @SerializedName(value = "city")
    var city: String = "",
    @SerializedName(value = "nickName")
    var nickName: String = "",
    @SerializedName(value = "userId")
    var userId: String = "",
    @SerializedName(value = "goodUserId")
    var goodUserId: String = "",
    @SerializedName(value = "goodUserIdImageUrl")
    var goodUserIdImageUrl: String = "",
    @SerializedName(value = "sex")
    var sex: String = "",

    @SerializedName(value = "authComplete")
    var authComplete: String = "",// 认证状态
    @SerializedName(value = "isPatrol")
    var isPatrol: String = "",// 是否巡查员
    @SerializedName(value = "baseInfoComplete")
    var baseInfoComplete: String = "",// 基本资料状态

    @SerializedName(value = "activityPicUrl")
    var activityPicUrl: String = "",//金刚位图标
    @SerializedName(value = "activityWebUrl")
    var activityWebUrl: String = "",//金刚位活动
    @SerializedName(value = "level")
    var level: String = "",//等级
    @SerializedName(value = "medalUrl")
    var medalUrl: String = "",//勋章墙

    @SerializedName(value = "decorateImageList")
    var decorateImageList: List<DecorateItem> = emptyList(), //我的装扮

    // 主播收益
    @SerializedName(value = "applyStatus")
    var applyStatus: String = "",// 主播申请状态
    @SerializedName(value = "anchorIncomeSwitch")
    var anchorIncomeSwitch: String = "",//主播收益开关
    @SerializedName(value = "anchorIncomeUrl")
    var anchorIncomeUrl: String = "",// 主播收益跳转地址

    @SerializedName(value = "decorateHasNew")
    var decorateHasNew: String = "",// 是否显示我的装扮最新的小红点
    // 微短剧
    @SerializedName(value = "playletWebUrl")
    var playletWebUrl: String = "",//跳转微短剧
    @SerializedName(value = "playletSwitch")
    var playletSwitch: String = ""//开关
)
