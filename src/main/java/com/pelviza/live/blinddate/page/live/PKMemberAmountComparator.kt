/*
 * Sorts PK members by amount, largest first. For amounts 5 and 9, the member with 9 comes first.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.live.PKMemberItem

/** 按金额降序 */
class PKMemberAmountComparator : Comparator<PKMemberItem> {
    override fun compare(p1: PKMemberItem, p2: PKMemberItem): Int {
        return compareValues(p2.amount, p1.amount)
    }
}
