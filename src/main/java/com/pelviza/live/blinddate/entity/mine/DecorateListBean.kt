/*
 * Gson-decoded holder for two lists of decoration items, a list of strings and a banner.
 */
package com.pelviza.live.blinddate.entity.mine

import com.pelviza.live.blinddate.entity.DecorateBannerBean
import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON keep these defaults: empty lists and a freshly built banner.
 */
data class DecorateListBean(
        @SerializedName("centerList") var centerList: List<DecorateItem> = emptyList(),
        @SerializedName("myList") var myList: List<DecorateItem> = emptyList(),
        @SerializedName("goodUserIdCategory") var goodUserIdCategory: List<String> = emptyList(),
        @SerializedName("banner") var banner: DecorateBannerBean = DecorateBannerBean()
)
