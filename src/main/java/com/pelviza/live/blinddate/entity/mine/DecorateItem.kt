/*
 * Serves both as a decoration record parsed by Gson and as a row of a sectioned list through
 * SectionEntity. The primary constructor fills the record fields, while the one-argument
 * constructor builds a header row whose only set field is customTitle. isHeader decides the row
 * kind from customTitle alone. @Parcelize generates the parcel code over all primary-constructor
 * properties, customTitle included.
 */
package com.pelviza.live.blinddate.entity.mine

import android.os.Parcelable
import com.chad.library.adapter.base.entity.SectionEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 装扮 (头像框、座驾、聊天气泡、靓号、神秘人…); customTitle 非空时是列表的分组标题行
 */
@Parcelize
data class DecorateItem(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",//名称(靓号时为号码)
    @SerializedName("description")
    var description: String = "",
    @SerializedName("category")
    var category: String = "",//分类
    @SerializedName("iconUrl")
    var iconUrl: String = "",
    @SerializedName("cornerMarkUrl")
    var cornerMarkUrl: String = "",//角标
    @SerializedName("svgaUrl")
    var svgaUrl: String = "",
    @SerializedName("pagUrl")
    var pagUrl: String = "",
    @SerializedName("goodUserIdImageUrl")
    var goodUserIdImageUrl: String = "",//靓号图片
    @SerializedName("price")
    var price: Int = 0,//价格
    @SerializedName("originPrice")
    var originPrice: Int = 0,//原价
    @SerializedName("days")
    var days: String = "",//有效天数
    @SerializedName("discountCn")
    var discountCn: String = "",
    @SerializedName("expireAt")
    var expireAt: String = "",//到期时间
    @SerializedName("own")
    var own: String = "",//是否拥有 1拥有
    @SerializedName("obtain")
    var obtain: String = "",//获取方式
    @SerializedName("status")
    var status: String = "",
    @SerializedName("isDefault")
    var isDefault: String = "",//1使用中
    @SerializedName("isAdvancedMysteryManShowLivingStatus")
    var isAdvancedMysteryManShowLivingStatus: String = "",//神秘人 3高级 4普通
    @SerializedName("renewBuy")
    var renewBuy: String = "",//1即将回收
    @SerializedName("renewBuyExpireAt")
    var renewBuyExpireAt: String = "",//回收时间
    //以下字段不来自接口数据
    var customTitle: String = "",//分组标题
) : SectionEntity, Parcelable {

    // Every record field keeps its default here, so a header carries no id, price or URLs.
    constructor(headerTitle: String) : this(customTitle = headerTitle)

    // A non-empty customTitle makes the row a header whatever the other fields hold; an empty one
    // makes it an item.
    override val isHeader: Boolean
        get() = customTitle.isNotEmpty()
}
