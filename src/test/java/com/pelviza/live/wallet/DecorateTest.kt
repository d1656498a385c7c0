/*
 * Tests the decoration screens, which an intent extra opens in shop or own mode, with one pager
 * page per decoration type. Each test seeds a new user's owned decorations or rose balance in the
 * store and opens a page. It then taps a named row to get the preview dialog and buys, gives or
 * wears from there. Finally it checks the stored balance, owned entries and isDefault flags,
 * toasts, and the screen asked for next. Reads of a user's decorations lock the store, as
 * RoomTestBase does when it restores the store.
 */
package com.pelviza.live.wallet

import android.content.Intent
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelviza.live.blinddate.widget.switchbutton.SwitchButton
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.dialog.decorate.DecorateEffectPreviewDialog
import com.pelviza.live.blinddate.page.mine.decorate.DecorateListActivity
import com.pelviza.live.blinddate.page.mine.decorate.DecorateListFragment
import com.pelviza.live.blinddate.page.wallet.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import unnamed.UserInfoManager

/** The decoration center and my decorations (J83), buying one (J84), wearing one (J85). */
class DecorateTest : WalletTestBase() {

    /**
     * Values for the KEY_CENTER_TYPE extra: the whole shop, or only the signed-in user's own
     * decorations.
     */
    private val center = "PAGE_DECORATE_CENTER"
    private val mine = "PAGE_MINE_DECORATE"

    /**
     * Builds owned entries in the shape the store keeps. Each expires ten days from now in epoch
     * seconds (86400 × 10 = 864000 seconds later), is not worn, and comes from the shop.
     */
    private fun owned(vararg ids: Pair<String, String>) = JsonArray().apply {
        for ((id, type) in ids) add(JsonObject().apply {
            addProperty("id", id)
            addProperty("type", type)
            addProperty("expireAt", System.currentTimeMillis() / 1000 + 86400L * 10)
            addProperty("isDefault", "0")
            addProperty("mysteryShow", "3")
            addProperty("obtain", "商城购买")
        })
    }

    private fun open(centerType: String): DecorateListActivity = start(
        Intent(RuntimeEnvironment.getApplication(), DecorateListActivity::class.java).putExtra("KEY_CENTER_TYPE", centerType)
    )

    private fun page(activity: DecorateListActivity, type: String): DecorateListFragment {
        // The pager order of the types. Selecting the index and settling lets that page's fragment
        // be created before it is looked up by its type argument.
        val index = listOf("RIGHTCENTER", "VEHICLE", "AVATARSTROKE", "CHATBUBBLE", "GOODUSERID", "HOMEPAGE").indexOf(type)
        activity.binding.viewPager.currentItem = index
        settle()
        return activity.supportFragmentManager.fragments.filterIsInstance<DecorateListFragment>()
            .single { it.arguments?.getString("KEY_DECORATE_TYPE") == type }
    }

    /**
     * The first laid-out row whose texts contain the given text, or null while the list has not
     * loaded it.
     */
    private fun row(page: DecorateListFragment, text: String): View? =
        rows(page.binding.recyclerView).firstOrNull { texts(it).contains(text) }

    private fun preview(page: DecorateListFragment, name: String): DecorateEffectPreviewDialog {
        assertTrue(await { row(page, name) != null })
        click(row(page, name)!!)
        // Tapping a row shows the preview as a child dialog under this tag; the cast fails if no
        // preview was shown.
        return page.childFragmentManager.findFragmentByTag("DecorateEffectPreviewDialog") as DecorateEffectPreviewDialog
    }

    /**
     * Returns null when the user has no decorates array or no entry with that id.
     */
    private fun ownedEntry(user: JsonObject, id: String): JsonObject? = synchronized(store) {
        user.getAsJsonArray("decorates")?.map { it.asJsonObject }?.firstOrNull { str(it, "id") == id }
    }

    @Test
    fun decorationCenterListsEachKindAndMyDecorationsListOnlyWhatIOwn() {
        signInNew("decorates" to owned("1" to "AVATARSTROKE"))
        val shop = open(center)
        // The shop lists decorations the user does not own.
        assertTrue(await { row(page(shop, "VEHICLE"), "浪漫座驾") != null })
        assertTrue(await { row(page(shop, "CHATBUBBLE"), "粉色泡泡") != null })

        val mineList = page(open(mine), "AVATARSTROKE")
        assertTrue(await { row(mineList, "星光头像框") != null })
        // An owned but unworn decoration is marked 未使用, in contrast to 使用中 once it is worn.
        assertNotNull(row(mineList, "未使用:"))
        val vehicles = page(open(mine), "VEHICLE")
        // In own mode, a type the user holds nothing of shows the error view with its
        // no-decorations text.
        assertTrue(await { vehicles.binding.llError.visibility == View.VISIBLE })
        assertEquals("您还未拥有任何装扮", vehicles.binding.tvError.text.toString())
    }

    @Test
    fun buyingADecorationWithEnoughRosesLowersTheBalanceAndOwnsIt() {
        val me = signInNew("balance" to 500)
        val vehicles = page(open(center), "VEHICLE")
        val dialog = preview(vehicles, "浪漫座驾")
        assertEquals("199", dialog.binding.priceText.text.toString())
        assertEquals("购买", dialog.binding.buyText.text.toString())

        click(dialog.binding.buyText)

        // A 500-rose balance minus the price of 199 leaves 301, and the bought vehicle is stored
        // under id 2.
        assertTrue(await { num(me, "balance") == 301 })
        assertNotNull(ownedEntry(me, "2"))
        assertTrue(await { lastToast() == "购买成功" })
        // The preview dialog is gone after the purchase.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun givingADecorationToAFriendFoundByIdPaysForItAndTheyOwnIt() {
        val friend = newUser("nickName" to "好友甲")
        val me = signInNew("balance" to 500)
        val dialog = preview(page(open(center), "VEHICLE"), "浪漫座驾")

        click(dialog.binding.sendFriendText)
        // The friend is searched by user id, and their nickname must show before the gift is sent.
        dialog.binding.etSearch.setText(str(friend, "userId"))
        click(dialog.binding.ivSearch)
        awaitText(dialog.binding.toNicknameText, "好友甲")
        click(dialog.binding.donateText)

        assertTrue(await { num(me, "balance") == 301 })
        // The gift lands in the friend's decorations, marked as from a friend, while the giver
        // pays and owns none.
        assertEquals("好友赠送", str(ownedEntry(friend, "2")!!, "obtain"))
        assertEquals(null, ownedEntry(me, "2"))
        assertTrue(await { lastToast() == "赠送成功" })
    }

    @Test
    fun buyingWithoutEnoughRosesOpensRechargeAndKeepsTheBalance() {
        val me = signInNew("balance" to 50)
        val shop = open(center)
        val dialog = preview(page(shop, "VEHICLE"), "浪漫座驾")

        click(dialog.binding.buyText)

        // 50 roses are below the price of 199, so nothing is bought and the recharge screen is
        // asked for.
        assertTrue(await { lastToast() == "玫瑰余额不足，请先充值" })
        assertEquals(RechargeActivity::class.java.name, nextScreen(shop)?.component?.className)
        assertEquals(50, num(me, "balance"))
        assertEquals(null, ownedEntry(me, "2"))
    }

    @Test
    fun settingAnOwnedDecorationAsDefaultWearsIt() {
        val me = signInNew("decorates" to owned("3" to "CHATBUBBLE"))
        val bubbles = page(open(mine), "CHATBUBBLE")
        val dialog = preview(bubbles, "粉色泡泡")
        assertEquals("设为使用", dialog.binding.setDefaultText.text.toString())

        click(dialog.binding.setDefaultText)

        // Wearing sets isDefault to 1 in the store, the row then shows 使用中, and UserInfoManager's
        // chat bubble URL points at the pink bubble image.
        assertTrue(await { str(ownedEntry(me, "3")!!, "isDefault") == "1" })
        assertTrue(await { row(bubbles, "使用中:") != null })
        assertTrue(UserInfoManager.loadChatBubbleUrl().endsWith("static/decorate/bubble_pink.png"))
    }

    @Test
    fun theMysteryManSwitchWearsTheRightWithoutAPreview() {
        val me = signInNew("decorates" to owned("6" to "RIGHTCENTER"))
        val rights = page(open(mine), "RIGHTCENTER")
        assertTrue(await { row(rights, "神秘人") != null })
        click(row(rights, "神秘人")!!)
        // A right's row opens no preview; the row's switch wears it.
        assertEquals(null, rights.childFragmentManager.findFragmentByTag("DecorateEffectPreviewDialog"))

        val switch = row(rights, "神秘人")!!.findViewById<SwitchButton>(R.id.switchMysteryOpen)
        // The switch is marked pressed before it changes, as a user's touch would leave it.
        switch.isPressed = true
        switch.isChecked = !switch.isChecked

        assertTrue(await { str(ownedEntry(me, "6")!!, "isDefault") == "1" })
        // Turning the mystery right on also sets the user's mysteryMan value to 1.
        assertEquals("1", str(me, "mysteryMan"))
    }
}
