package com.pelviza.live.blinddate.entity.mine

import com.google.gson.annotations.SerializedName

data class UserBasicData(
    @field:JsonField("age") var age: String = "",
    @field:JsonField("blood") var blood: String = "",
    @field:JsonField("charmBodyPart") var charmBodyPart: String = "",
    @field:JsonField("city") var city: String = "",
    @field:JsonField("education") var education: String = "",
    @field:JsonField("height") var height: Int = 0,
    @field:JsonField("house") var house: String = "",
    @field:JsonField("job") var job: String = "",
    @field:JsonField("liveBeforeMarry") var liveBeforeMarry: String = "",
    @field:JsonField("liveWithParent") var liveWithParent: String = "",
    @field:JsonField("monthIncome") var monthIncome: String = "",
    @field:JsonField("nickName") var nickName: String = "",
    @field:JsonField("sex") var sex: Int = 0,
    @field:JsonField("signature") var signature: String = "",
    @field:JsonField("wedding") var wedding: String = "",
    @field:JsonField("avatarUrl") var avatarUrl: String = "",
    @field:JsonField("friendAge") var friendAge: String = "",
    @field:JsonField("friendCity") var friendCity: String = "",
    @field:JsonField("friendHeight") var friendHeight: String = "",
    @field:JsonField("friendEducation") var friendEducation: String = "",
    @field:JsonField("friendMonthIncome") var friendMonthIncome: String = "",
    @field:JsonField("birthday") var birthday: String = "",
    @field:JsonField("hometown") var hometown: String = ""
)
