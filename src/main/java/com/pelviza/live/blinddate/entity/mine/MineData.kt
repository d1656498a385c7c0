package com.pelviza.live.blinddate.entity.mine

import unnamed.JsonKey

/**
 * Profile data for the "mine" page, with each property tied to its JSON key. Every property has a
 * non-null default, an empty string or empty list, so a MineData built without arguments holds no
 * nulls. Status fields and switches such as authComplete, isPatrol and playletSwitch are strings,
 * not booleans, so checks must compare their text.
 */
data class MineData(
    @JsonKey(value = "age")
    var age: String = "",
    @JsonKey(value = "album")
    var album: List<String> = emptyList(),
    @JsonKey(value = "avatarUrl")
    var avatarUrl: String = "",
    @JsonKey(value = "avatarStrokeUrl")
    var avatarStrokeUrl: String = "",
    @JsonKey(value = "city")
    var city: String = "",
    @JsonKey(value = "nickName")
    var nickName: String = "",
    @JsonKey(value = "userId")
    var userId: String = "",
    @JsonKey(value = "goodUserId")
    var goodUserId: String = "",
    @JsonKey(value = "goodUserIdImageUrl")
    var goodUserIdImageUrl: String = "",
    @JsonKey(value = "sex")
    var sex: String = "",

    @JsonKey(value = "authComplete")
    var authComplete: String = "",// 认证状态
    @JsonKey(value = "isPatrol")
    var isPatrol: String = "",// 是否巡查员
    @JsonKey(value = "baseInfoComplete")
    var baseInfoComplete: String = "",// 基本资料状态

    @JsonKey(value = "activityPicUrl")
    var activityPicUrl: String = "",//金刚位图标
    @JsonKey(value = "activityWebUrl")
    var activityWebUrl: String = "",//金刚位活动
    @JsonKey(value = "level")
    var level: String = "",//等级
    @JsonKey(value = "medalUrl")
    var medalUrl: String = "",//勋章墙

    @JsonKey(value = "decorateImageList")
    var decorateImageList: List<DecorateItem> = emptyList(), //我的装扮

    // 主播收益
    @JsonKey(value = "applyStatus")
    var applyStatus: String = "",// 主播申请状态
    @JsonKey(value = "anchorIncomeSwitch")
    var anchorIncomeSwitch: String = "",//主播收益开关
    @JsonKey(value = "anchorIncomeUrl")
    var anchorIncomeUrl: String = "",// 主播收益跳转地址

    @JsonKey(value = "decorateHasNew")
    var decorateHasNew: String = "",// 是否显示我的装扮最新的小红点
    // 微短剧
    @JsonKey(value = "playletWebUrl")
    var playletWebUrl: String = "",//跳转微短剧
    @JsonKey(value = "playletSwitch")
    var playletSwitch: String = ""//开关
)
