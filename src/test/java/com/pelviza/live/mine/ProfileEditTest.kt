/*
 * Drives the profile editor, the nickname page and the blind-date signature page under
 * Robolectric, using the screen helpers inherited from AppTest. Every test seeds a user with
 * freshUser and calls loginAs before opening any screen. Each edit is then checked in up to four
 * places: the server's stored user record, the editor's own views, the Mine tab and the user info
 * cached by UserInfoManager. The "资料已修改" toast, or the page finishing, is awaited as the sign that
 * the save completed before the store is read.
 */
package com.pelviza.live.mine

import android.widget.TextView
import com.pelviza.live.AppTest
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.mine.EditBlindSignatureActivity
import com.pelviza.live.blinddate.page.mine.EditNicknameActivity
import com.pelviza.live.blinddate.page.mine.EditUserDataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.UserInfoManager

/** J20 (profile data), J21 (nickname), J22 (blind-date signature). */
class ProfileEditTest : AppTest() {

    /**
     * Taps the basic-data row of the Mine tab and follows the intent it started into a live
     * EditUserDataActivity; the caller must already be logged in.
     */
    private fun openEditor(): EditUserDataActivity {
        val (main, mine) = openMineTab()
        click(mine.binding.llBasicData)
        return follow(nextScreen(main), EditUserDataActivity::class.java)
    }

    private fun chooseItem(index: Int) {
        // The cast fails with ClassCastException if the latest dialog is not an AppCompat
        // AlertDialog, so call this only right after a tap that opens such a list dialog; index is
        // the list position.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        shadowOf(dialog.listView).performItemClick(index)
        settle()
    }

    @Test
    fun editorShowsTheProfileAndSavesAPickedCityForTheMinePageToo() {
        // The seeded height "172" is expected back with a "cm" suffix in the editor.
        val me = freshUser("nickName" to "编辑资料", "height" to "172", "city" to "成都", "age" to "25")
        loginAs(me.id)
        val (main, mine) = openMineTab()
        click(mine.binding.llBasicData)
        val editor = follow(nextScreen(main), EditUserDataActivity::class.java)
        assertEquals("编辑资料", editor.findViewById<TextView>(R.id.tvNickName).text.toString())
        assertEquals("172cm", editor.findViewById<TextView>(R.id.tvHeight).text.toString())
        click(editor.findViewById(R.id.containerCity))
        // The assertions below expect position 4 of the city list to be "杭州".
        chooseItem(4)
        assertTrue(await { lastToast() == "资料已修改" })
        assertEquals("杭州", store.users[me.id]!!.get("city").asString)
        assertEquals("杭州", editor.findViewById<TextView>(R.id.tvCity).text.toString())
        // The Mine tab receives the change asynchronously, so it is awaited rather than read at
        // once.
        assertTrue(await { mine.binding.tvCity.text.toString() == "杭州" })
        assertEquals("杭州", UserInfoManager.getUserInfo()!!.city)
    }

    @Test
    fun blindDateAgeRangeIsSavedLowToHigh() {
        val me = freshUser("nickName" to "择偶条件")
        loginAs(me.id)
        val editor = openEditor()
        click(editor.findViewById(R.id.containerBlindAge))
        val root = editor.window.decorView as android.view.ViewGroup
        // The two-wheel popup is attached as a child of the activity's decor view, not shown as a
        // dialog, so it is searched for there; single() fails if there are none or several.
        val picker = (0 until root.childCount).map { root.getChildAt(it) }
            .filterIsInstance<com.pelviza.live.blinddate.widget.popup.TowColumnRecyclerPickerPopup>().single()
        // The wheels are set high-then-low (30 in the first, 20 in the second), so the expected
        // "20岁-30岁" shows that the saved range is ordered low to high whatever the wheel order.
        picker.firstWheel.currentItem = 12   // 30岁
        picker.secondWheel.currentItem = 2   // 20岁
        click(picker.findViewById(R.id.btnConfirm))
        assertTrue(await { lastToast() == "资料已修改" })
        assertEquals("20岁-30岁", me["friendAge"].asString)
        assertEquals("20岁-30岁", editor.findViewById<TextView>(R.id.tvBlindAge).text.toString())
    }

    @Test
    fun birthdayTodaySetsTheFullAge() {
        val me = freshUser("nickName" to "过生日", "age" to "18")
        loginAs(me.id)
        val editor = openEditor()
        // a birthday exactly [years] ago today, in a year whose length differs from this one's
        val today = java.util.Calendar.getInstance()
        // Picks [years] so that the birth year and the current year differ in leap status, or, on
        // Feb 29, so that the birth year is itself a leap year. Example: in a leap year, year
        // minus 20 is also a multiple of four, so k=20 is skipped and k=21 is taken.
        val leap = { y: Int -> java.util.GregorianCalendar().isLeapYear(y) }
        val feb29 = today.get(java.util.Calendar.MONTH) == 1 && today.get(java.util.Calendar.DAY_OF_MONTH) == 29
        val years = (20..40).first { k -> val y = today.get(java.util.Calendar.YEAR) - k; if (feb29) leap(y) else leap(y) != leap(y + k) }
        click(editor.findViewById(R.id.containerBirthday))
        val dialog = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // Calendar.MONTH and DatePicker both count months from 0, so this is the same day and
        // month, [years] years back.
        dialog.datePicker.updateDate(today.get(java.util.Calendar.YEAR) - years, today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH))
        click(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        assertTrue(await { lastToast() == "资料已修改" })
        // A birthday falling today must count as a completed year, so the stored age equals
        // [years] exactly.
        assertEquals(years.toString(), me["age"].asString)
    }

    @Test
    fun newNicknameIsSavedAndShownInTheEditor() {
        val me = freshUser("nickName" to "旧昵称")
        loginAs(me.id)
        val editor = openEditor()
        click(editor.findViewById(R.id.containerNickname))
        val page = follow(nextScreen(editor), EditNicknameActivity::class.java)
        // The counter shows the seeded name's 3 characters against a maximum of 8.
        assertEquals("3/8", page.binding.counterText.text.toString())
        page.binding.etNickname.setText("新昵称呀")
        // barView is nullable, and !! fails the test if the page has no title bar.
        click(page.barView!!.rightTextView)
        assertTrue(await { page.isFinishing })
        assertEquals("新昵称呀", store.users[me.id]!!.get("nickName").asString)
        assertEquals("新昵称呀", UserInfoManager.getUserInfo()!!.nickName)
        assertTrue(await { editor.findViewById<TextView>(R.id.tvNickName).text.toString() == "新昵称呀" })
    }

    @Test
    fun nicknameOfAnotherUserIsRefusedAndThePageStays() {
        // This other user only holds the name; its returned record is not needed.
        freshUser("nickName" to "撞名了")
        val me = freshUser("nickName" to "原来的")
        loginAs(me.id)
        // Starts the nickname page directly, passing the current name in the
        // "key_user_edit_nick_name" extra as the editor would.
        val page = follow(
            android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditNicknameActivity::class.java)
                .putExtra("key_user_edit_nick_name", "原来的"),
            EditNicknameActivity::class.java,
        )
        page.binding.etNickname.setText("撞名了")
        click(page.barView!!.rightTextView)
        assertTrue(await { lastToast() == "昵称已被使用" })
        // Checked without waiting, because the refusal toast has already been awaited.
        assertFalse(page.isFinishing)
        assertEquals("原来的", store.users[me.id]!!.get("nickName").asString)
    }

    @Test
    fun signatureIsSavedTrimmed() {
        val me = freshUser("nickName" to "写宣言", "signature" to "")
        loginAs(me.id)
        val editor = openEditor()
        click(editor.findViewById(R.id.tvBlindSignature))
        val page = follow(nextScreen(editor), EditBlindSignatureActivity::class.java)
        page.binding.etContent.setText("  喜欢旅行和猫  ")
        // "6/140" shows the counter counts the trimmed text: the raw input has 2 spaces on each
        // side, 10 characters in all.
        assertEquals("6/140", page.binding.tvCount.text.toString())
        click(page.barView!!.rightTextView)
        assertTrue(await { page.isFinishing })
        assertEquals("喜欢旅行和猫", store.users[me.id]!!.get("signature").asString)
        assertTrue(await { editor.findViewById<TextView>(R.id.tvBlindSignature).text.toString() == "喜欢旅行和猫" })
    }
}
