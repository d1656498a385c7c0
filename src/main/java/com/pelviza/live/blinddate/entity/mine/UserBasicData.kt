/*
 * Holds a user's basic profile as Gson maps it to and from JSON, with each property bound by its
 * field annotation to the JSON key of the same name. Most values are plain strings, while height
 * and sex are Int.
 */
package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use.
 * Keys absent from the JSON then stay as empty strings or zero. friendHeight is a String, unlike
 * height.
 */
data class UserBasicData(
    @field:SerializedName("age") var age: String = "",
    @field:SerializedName("blood") var blood: String = "",
    @field:SerializedName("charmBodyPart") var charmBodyPart: String = "",
    @field:SerializedName("city") var city: String = "",
    @field:SerializedName("education") var education: String = "",
    @field:SerializedName("height") var height: Int = 0,
    @field:SerializedName("house") var house: String = "",
    @field:SerializedName("job") var job: String = "",
    @field:SerializedName("liveBeforeMarry") var liveBeforeMarry: String = "",
    @field:SerializedName("liveWithParent") var liveWithParent: String = "",
    @field:SerializedName("monthIncome") var monthIncome: String = "",
    @field:SerializedName("nickName") var nickName: String = "",
    @field:SerializedName("sex") var sex: Int = 0,
    @field:SerializedName("signature") var signature: String = "",
    @field:SerializedName("wedding") var wedding: String = "",
    @field:SerializedName("avatarUrl") var avatarUrl: String = "",
    @field:SerializedName("friendAge") var friendAge: String = "",
    @field:SerializedName("friendCity") var friendCity: String = "",
    @field:SerializedName("friendHeight") var friendHeight: String = "",
    @field:SerializedName("friendEducation") var friendEducation: String = "",
    @field:SerializedName("friendMonthIncome") var friendMonthIncome: String = "",
    @field:SerializedName("birthday") var birthday: String = "",
    @field:SerializedName("hometown") var hometown: String = ""
)
