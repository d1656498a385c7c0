/*
 * Tests the nearby-people page and its age filter: 阿哲 and a 45-year-old 老王 are listed while 小雨 is
 * not, and choosing 41-50岁 in the filter sheet hides 阿哲 and keeps 老王.
 */
package com.pelviza.live.near

import android.widget.RadioButton
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.MainActivity
import com.pelviza.live.blinddate.page.near.NearFragment
import com.pelviza.live.blinddate.page.near.NearbyPersonFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NearbyPersonTest : AppTest() {
    @Test
    fun nearbyPeopleFilteredByAge() {
        loginAs("10003")
        (store.users["10911"] ?: store.newUser("10911")).apply { addProperty("nickName", "老王"); addProperty("age", "45") }
        val main = start<MainActivity>()
        click(main.findViewById(R.id.tvTabNear))
        val near = main.supportFragmentManager.fragments.filterIsInstance<NearFragment>().single()
        // The people list is the near pager's page 1, and its fragment lives in the child fragment
        // manager.
        near.binding.viewPager.currentItem = 1
        val people = near.childFragmentManager.fragments.filterIsInstance<NearbyPersonFragment>().single()
        val list = people.binding.recyclerView
        assertTrue(awaitDrawn { listShows(list, "阿哲") && listShows(list, "老王") })
        assertFalse(listShows(list, "小雨"))

        click(near.binding.tvNearbyFilter)
        val sheet = latestDialog().window!!.decorView
        clickText(sheet, "41-50岁")
        clickText(sheet, "确定")
        assertTrue(awaitDrawn { !listShows(list, "阿哲") && listShows(list, "老王") })
    }
}
