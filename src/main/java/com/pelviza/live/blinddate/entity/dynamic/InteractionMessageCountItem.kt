package com.pelviza.live.blinddate.entity.dynamic

import unnamed.JsonField

/**
 * count defaults to 0, and that default also yields a no-argument constructor.
 */
data class InteractionMessageCountItem(
    @field:JsonField("count") var count: Int = 0,
)
