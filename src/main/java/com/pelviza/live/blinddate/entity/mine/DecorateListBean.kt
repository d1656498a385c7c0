package com.pelviza.live.blinddate.entity.mine

import com.pelviza.live.blinddate.entity.DecorateBannerBean
import unnamed.JsonField

/**
 * Every field has a default, so a missing JSON key leaves an empty list or a default banner, never
 * null.
 */
data class DecorateListBean(
        @JsonField("centerList") var centerList: List<DecorateItem> = emptyList(),
        @JsonField("myList") var myList: List<DecorateItem> = emptyList(),
        @JsonField("goodUserIdCategory") var goodUserIdCategory: List<String> = emptyList(),
        @JsonField("banner") var banner: DecorateBannerBean = DecorateBannerBean()
)
