/*
 * Loads the profile through ViewModelUser.getBasicData, keeps it in basic, and lets the user edit
 * each row in one of four dialogs: a plain list, a two-column range picker, a date picker or a
 * multi-choice list. Every pick goes to save, which sends that single field through
 * EditUserInfoHelper. Only after the server accepts it does save patch basic, re-render the page
 * and post key_bus_update_mine_page so the mine page reloads. Nickname and signature edits come
 * back as bus messages that patch basic directly. The second block of rows starts collapsed behind
 * the more/less toggles.
 */
package com.pelviza.live.blinddate.page.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityEditUserDataBinding
import com.pelviza.live.blinddate.entity.mine.UserBasicData
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.widget.popup.TowColumnRecyclerPickerPopup
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.ApiException
import unnamed.DefaultAvatarResolver
import unnamed.DensityUtils
import unnamed.EditUserInfoHelper
import unnamed.MessageBus
import unnamed.ToastUtils2
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * 编辑资料: the profile read from the server, each row edited in its own picker and saved at once
 * through [EditUserInfoHelper]. Nickname and blind-date signature have their own pages.
 */
class EditUserDataActivity : CommonActivity<ActivityEditUserDataBinding, ViewModelUser>(ActivityEditUserDataBinding::inflate) {

    /**
     * Holds every save subscription so onDestroy can dispose any request still running and its
     * callbacks no longer touch this page.
     */
    private val disposables = CompositeDisposable()
    /**
     * The profile as last shown. Each load replaces it whole, while each successful save or bus
     * message patches one field in place. render reads only from here, and it stays a default
     * UserBasicData until the first load arrives.
     */
    private var basic = UserBasicData()

    /**
     * 71 entries from "140cm" to "210cm", both ends included. The own-height row strips "cm"
     * before sending, but the friend-height range keeps it, for example "170cm-180cm".
     */
    private val heights = (140..210).map { "${it}cm" }
    /**
     * 53 entries from "18岁" to "70岁". They are used only as range bounds, so the saved friend age
     * keeps the suffix.
     */
    private val ages = (18..70).map { "${it}岁" }
    private val educations = listOf("高中及以下", "中专", "大专", "本科", "硕士", "博士")
    private val marriages = listOf("未婚", "离异", "丧偶")
    private val jobs = listOf("学生", "教师", "医生", "公务员", "工程师", "销售", "金融", "自由职业", "个体经营", "其他")
    private val incomes = listOf("3000以下", "3000-5000", "5000-8000", "8000-12000", "12000-20000", "20000以上")
    private val houses = listOf("已购房", "租房", "与父母同住", "暂无")
    /**
     * Used for both city and hometown, and, with unlimited in front, for the friend-city
     * requirement.
     */
    private val cities = listOf(
        "北京", "上海", "广州", "深圳", "杭州", "南京", "苏州", "成都", "重庆", "武汉",
        "西安", "天津", "长沙", "郑州", "青岛", "厦门", "合肥", "济南", "福州", "昆明"
    )
    private val bodyParts = listOf("眼睛", "笑容", "声音", "身材", "双手", "长发", "锁骨", "酒窝")
    /**
     * Put first in the three requirement lists and saved as plain text like any other choice.
     */
    private val unlimited = "不限"

    override fun createViewModel(): ViewModelUser = ViewModelProvider(this)[ViewModelUser::class.java]

    override fun configToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle("编辑资料")
        return builder
    }

    override fun initView() {
        // The page opens with the second block hidden.
        showMore(false)
    }

    override fun initListener() {
        mBinding.llContainerMore.click { showMore(true) }
        mBinding.llContainerLess.click { showMore(false) }
        mBinding.containerNickname.click {
            // Passes the current nickname so the editor starts from it. The changed value returns
            // on key_bus_modify_nickname, observed in initObserver.
            startActivity(Intent(this, EditNicknameActivity::class.java).putExtra("key_user_edit_nick_name", basic.nickName))
        }
        mBinding.tvBlindSignature.click {
            startActivity(Intent(this, EditBlindSignatureActivity::class.java).putExtra("key_user_blind_signature", basic.signature))
        }
        // Sex has no editor; the row only shows this notice.
        mBinding.containerSex.click { ToastUtils2.show("性别注册后不可修改") }
        mBinding.containerBirthday.click { pickBirthday() }
        mBinding.containerHeight.click {
            // A pick of "175cm" is sent as "175" and stored in basic as the Int 175; render adds
            // "cm" back.
            choose("身高", heights) { save(EditUserInfoHelper.create().setHeight(it.removeSuffix("cm"))) { basic.height = it.removeSuffix("cm").toInt() } }
        }
        mBinding.containerCity.click {
            choose("所在城市", cities) { city -> save(EditUserInfoHelper.create().setCity(city)) { basic.city = city } }
        }
        mBinding.containerHometown.click {
            choose("家乡", cities) { city -> save(EditUserInfoHelper.create().setHometown(city)) { basic.hometown = city } }
        }
        mBinding.containerEdu.click {
            choose("学历", educations) { v -> save(EditUserInfoHelper.create().setEducation(v)) { basic.education = v } }
        }
        mBinding.containerMarriage.click {
            choose("婚姻状况", marriages) { v -> save(EditUserInfoHelper.create().setWedding(v)) { basic.wedding = v } }
        }
        mBinding.containerJob.click {
            choose("职业", jobs) { v -> save(EditUserInfoHelper.create().setJob(v)) { basic.job = v } }
        }
        mBinding.containerEarn.click {
            choose("月收入", incomes) { v -> save(EditUserInfoHelper.create().setMonthIncome(v)) { basic.monthIncome = v } }
        }
        mBinding.containerHouse.click {
            choose("住房情况", houses) { v -> save(EditUserInfoHelper.create().setHouse(v)) { basic.house = v } }
        }
        mBinding.containerBlindAge.click {
            chooseRange(ages) { v -> save(EditUserInfoHelper.create().setFriendAge(v)) { basic.friendAge = v } }
        }
        mBinding.containerBlindHeight.click {
            chooseRange(heights) { v -> save(EditUserInfoHelper.create().setFriendHeight(v)) { basic.friendHeight = v } }
        }
        mBinding.containerBlindCity.click {
            // With 不限 first, index 0 of this dialog is the 不限 option and the cities follow.
            choose("所在地要求", listOf(unlimited) + cities) { v -> save(EditUserInfoHelper.create().setFriendCity(v)) { basic.friendCity = v } }
        }
        mBinding.containerBlindEdu.click {
            choose("学历要求", listOf(unlimited) + educations) { v -> save(EditUserInfoHelper.create().setFriendEducation(v)) { basic.friendEducation = v } }
        }
        mBinding.containerBlindMonthIncome.click {
            choose("收入要求", listOf(unlimited) + incomes) { v -> save(EditUserInfoHelper.create().setFriendMonthIncome(v)) { basic.friendMonthIncome = v } }
        }
        // The whole tag area opens the multi-choice dialog of charm parts.
        mBinding.clLabelContainer.click { pickLabels() }
    }

    override fun initObserver() {
        // Each load replaces basic wholesale, so fields patched locally are overwritten by the
        // server's values.
        mViewModel.userBasicData.observe(this) {
            basic = it
            render()
        }
        MessageBus.get("key_bus_modify_nickname").observe(this) {
            // Patches only this field in basic and redraws without asking the server again.
            basic.nickName = it.toString()
            render()
        }
        MessageBus.get("key_bus_modify_blind_signature").observe(this) {
            basic.signature = it.toString()
            render()
        }
    }

    override fun loadData() {
        // The answer arrives through the userBasicData observer above, which triggers the first
        // render.
        mViewModel.getBasicData()
    }

    private fun showMore(more: Boolean) {
        // Exactly one of the two toggles is visible at a time, matching the state of the second
        // block.
        if (more) {
            mBinding.basicContainerSecond.show()
            mBinding.llContainerMore.gone()
            mBinding.llContainerLess.show()
        } else {
            mBinding.basicContainerSecond.gone()
            mBinding.llContainerMore.show()
            mBinding.llContainerLess.gone()
        }
    }

    private fun render() {
        val b = basic
        // Turned into a string so it can be compared with "1" and "2". Any other value shows a
        // blank sex and picks the default avatar from that same string.
        val sex = b.sex.toString()
        if (b.avatarUrl.isNotEmpty()) mBinding.headView.setHeadUrl(b.avatarUrl) else mBinding.headView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(sex))
        mBinding.tvNickName.text = b.nickName
        mBinding.tvSex.text = when (sex) { "1" -> "男"; "2" -> "女"; else -> "" }
        // The birthday is preferred. Without it an age of "25" shows "25岁", and with neither the
        // row is blank.
        mBinding.tvBirthday.text = b.birthday.ifEmpty { b.age.takeIf { it.isNotEmpty() }?.let { "${it}岁" } ?: "" }
        // A height of 0 or less counts as unset and shows nothing.
        mBinding.tvHeight.text = if (b.height > 0) "${b.height}cm" else ""
        mBinding.tvCity.text = b.city
        mBinding.tvHomeTown.text = b.hometown
        mBinding.tvEdu.text = b.education
        mBinding.tvMarriage.text = b.wedding
        mBinding.tvJob.text = b.job
        mBinding.tvEarn.text = b.monthIncome
        mBinding.tvHouse.text = b.house
        mBinding.tvBlindAge.text = b.friendAge
        mBinding.tvBlindHeight.text = b.friendHeight
        mBinding.tvBlindCity.text = b.friendCity
        mBinding.tvBlindEdu.text = b.friendEducation
        mBinding.tvBlindMonthIncome.text = b.friendMonthIncome
        mBinding.tvBlindSignature.text = b.signature.ifEmpty { "写一段交友宣言，让TA更了解你" }
        // The tags are rebuilt on every render, so they always follow basic.charmBodyPart.
        showLabels()
    }

    /** The charm parts the user picked, shown as tags. */
    private fun showLabels() {
        // Cleared first so repeated renders don't stack duplicate tags.
        mBinding.flowLabel.removeAllViews()
        // The parts are stored as one comma-joined string: "眼睛,笑容" gives two tags, and the blanks
        // from an empty value or a trailing comma are dropped.
        val labels = basic.charmBodyPart.split(",").filter { it.isNotBlank() }
        // Everything is derived from a 4dp unit: 12dp side padding, 4dp top and bottom, 12dp
        // corners and an 8dp gap to the next tag.
        val gap = DensityUtils.dp2px(4).toInt()
        for (label in labels) {
            val tv = TextView(this)
            tv.text = label
            tv.textSize = 12f
            tv.setTextColor(Color.parseColor("#FFFF6890"))
            tv.setPadding(gap * 3, gap, gap * 3, gap)
            tv.background = GradientDrawable().apply {
                cornerRadius = gap * 3f
                setColor(Color.parseColor("#FFFFF0F4"))
            }
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, gap, gap * 2, gap)
            mBinding.flowLabel.addView(tv, params)
        }
    }

    private fun choose(title: String, options: List<String>, onChosen: (String) -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setItems(options.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                // The callback gets the option text, not its index. Dismissing the dialog any
                // other way saves nothing.
                onChosen(options[which])
            }
            .show()
    }

    /** A lower and an upper bound, e.g. "20岁-30岁"; the two are swapped when picked the wrong way round. */
    private fun chooseRange(options: List<String>, onChosen: (String) -> Unit) {
        // Both columns offer the same list, so the two indices are directly comparable.
        TowColumnRecyclerPickerPopup(this)
            .setFirstItems(options)
            .setSecondItems(options)
            .setPickerListener { firstIndex, _, secondIndex, _ ->
                val low = minOf(firstIndex, secondIndex)
                val high = maxOf(firstIndex, secondIndex)
                // The indices are ordered, not the strings. From ages, a first pick of 30岁 (index
                // 12) and a second of 20岁 (index 2) give "20岁-30岁", and equal picks give, for
                // example, "25岁-25岁".
                onChosen("${options[low]}-${options[high]}")
            }
            .show()
    }

    private fun pickBirthday() {
        // The range is computed from today: the oldest allowed birthday is 70 years back and the
        // youngest 18, and the picker opens at the youngest.
        val start = Calendar.getInstance().apply { add(Calendar.YEAR, -70) }
        val end = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        TimePickerBuilder(this) { date, _ ->
            val birthday = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
            val born = Calendar.getInstance().apply { time = date }
            val now = Calendar.getInstance()
            var age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
            // The year difference is reduced by one if this year's birthday hasn't come yet.
            // month*100+day makes a sortable number: month index 5 and day 10 give 510, which is
            // below 703 for month index 7 and day 3, so a 24-year difference becomes 23.
            if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH)) age--
            save(EditUserInfoHelper.create().setBirthday(birthday).setAge(age.toString())) {
                basic.birthday = birthday
                basic.age = age.toString()
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setTitleText("生日")
            .setDate(end)
            .setRangDate(start, end)
            .build()
            .show()
    }

    private fun pickLabels() {
        // The stored parts are pre-checked. A stored part that is not in bodyParts gets no
        // checkbox and is left out of the value saved on confirm.
        val chosen = basic.charmBodyPart.split(",").filter { it.isNotBlank() }.toMutableSet()
        val checked = BooleanArray(bodyParts.size) { bodyParts[it] in chosen }
        AlertDialog.Builder(this)
            .setTitle("魅力部位")
            .setMultiChoiceItems(bodyParts.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val value = bodyParts.filterIndexed { i, _ -> checked[i] }.joinToString(",")
                // Confirming with nothing checked closes the dialog without a request, so the old
                // parts stay.
                if (value.isEmpty()) return@setPositiveButton
                save(EditUserInfoHelper.create().setCharmBodyPart(value)) { basic.charmBodyPart = value }
            }
            .show()
    }

    /** Sends the helper's change; on success [applied] updates the page and the mine page reloads. */
    @SuppressLint("CheckResult")
    private fun save(helper: EditUserInfoHelper, applied: () -> Unit) {
        // Both callbacks hide the loading again.
        showLoading()
        disposables.add(helper.updateUserInfo().subscribe({
            hideLoading()
            // applied runs before render so the redraw shows the new value. The page changes only
            // after the server accepts the edit.
            applied()
            render()
            ToastUtils2.show("资料已修改")
            // UserHomeActivity observes this key and reloads when it shows the user's own page.
            MessageBus.get("key_bus_update_mine_page").post("key_bus_update_mine_page")
        }, {
            hideLoading()
            // An error without a message that is not an ApiException gets the generic text; every
            // other error shows its own message.
            if (it.message == null && it !is ApiException) ToastUtils2.show("资料修改失败!") else ToastUtils2.show(it.message)
        }))
    }

    override fun onDestroy() {
        // Disposed before super so no pending save callback runs on the destroyed page.
        disposables.dispose()
        super.onDestroy()
    }
}
