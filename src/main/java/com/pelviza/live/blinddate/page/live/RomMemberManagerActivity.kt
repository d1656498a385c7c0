/*
 * Reads the seat, sex, room name and room type from the launching intent and builds one
 * InRoomFragment per page type, shown in a view pager under a tab strip. The batch toggle passes
 * the same mode to every page, while select-all and ok act only on the page the pager currently
 * shows. pages is lateinit and is filled in initView, so any listener that reaches it before
 * initView has run would throw.
 */
package com.pelviza.live.blinddate.page.live

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.databinding.ActivityRomMemberManagerBinding
import com.pelviza.live.blinddate.page.live.dialog.InRoomFragment
import com.pelviza.live.lib.common.widget.adapter.FragmentPagerAdapter
import com.pelviza.live.lib.common.widget.magicindicator.ViewPagerHelper
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView

/**
 * The owner invites users to a seat: the room's members and the owner's friends, a page each
 * ([InRoomFragment]). A row's invite button invites one user; batch mode checks several, and ok
 * invites the checked ones of the page shown.
 */
class RomMemberManagerActivity : BaseViewBindingActivity<ActivityRomMemberManagerBinding>(ActivityRomMemberManagerBinding::inflate) {

    /**
     * pageTypes and titles pair up by index: page i is built from pageTypes[i] and labelled
     * titles[i], so both arrays must keep the same length and order.
     */
    private val pageTypes = arrayOf("INROOM", "FRIEND")
    private val titles = arrayOf("房间内", "好友")
    /**
     * Built once in initView, in pageTypes order; currentPage looks a page up here by the pager's
     * position.
     */
    private lateinit var pages: List<InRoomFragment>
    /**
     * Starts false, which matches groupSureAll being hidden at the end of initView.
     */
    private var batchMode = false

    override fun initView() {
        // A missing extra falls back to "-1" for sex and seat and to an empty string for room name
        // and type; start sets all four.
        val sex = intent.getStringExtra(KEY_SEX) ?: "-1"
        val position = intent.getStringExtra(KEY_SEAT_POSITION) ?: "-1"
        val roomName = intent.getStringExtra(KEY_ROOM_NAME).orEmpty()
        val roomType = intent.getStringExtra(KEY_ROOM_TYPE).orEmpty()
        // Pager position 0 is the "INROOM" page and position 1 is the "FRIEND" page.
        pages = pageTypes.map { InRoomFragment.newInstance(sex, position, roomName, it, roomType) }
        mBinding.viewPager.adapter = FragmentPagerAdapter(supportFragmentManager, pages)
        val navigator = CommonNavigator(this)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            // The tab count comes from titles, not from pages, which is another reason the two
            // arrays must match.
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView = CustomPagerTitleView(context).apply {
                text = titles[index]
                normalColor = ContextCompat.getColor(context, R.color.color_999999)
                selectedColor = ContextCompat.getColor(context, R.color.color_333333)
                // A tab tap moves the pager, and ViewPagerHelper.bind below carries pager swipes
                // back to the indicator.
                setOnClickListener { mBinding.viewPager.currentItem = index }
            }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
                setColors(ContextCompat.getColor(context, R.color.color_FE49A2))
            }
        })
        mBinding.indicatorView.navigator = navigator
        ViewPagerHelper.bind(mBinding.indicatorView, mBinding.viewPager)
        // Hidden at first, so the select-all and ok controls appear only while batch mode is on.
        mBinding.groupSureAll.visibility = View.GONE
    }

    override fun initListener() {
        mBinding.ivClose.setOnClickListener { finish() }
        mBinding.tvBatchInvite.setOnClickListener {
            // The first tap sets batchMode to true and shows the batch controls; a second tap sets
            // it back to false and hides them.
            batchMode = !batchMode
            mBinding.groupSureAll.visibility = if (batchMode) View.VISIBLE else View.GONE
            // Every page, not only the one shown, is passed the new mode through deselectAll.
            pages.forEach { it.deselectAll(batchMode) }
        }
        // Only the shown page is told to select all; the other page is left as it was.
        mBinding.tvAll.setOnClickListener { currentPage().selectAll(true) }
        mBinding.tvOk.setOnClickListener { currentPage().inviteSelected() }
    }

    /**
     * Relies on pages having the same order as the pager adapter, which was built from this same
     * list.
     */
    private fun currentPage(): InRoomFragment = pages[mBinding.viewPager.currentItem]

    companion object {
        private const val KEY_SEX = "key_sex"
        private const val KEY_SEAT_POSITION = "key_seat_position"
        private const val KEY_ROOM_NAME = "key_live_room_name"
        private const val KEY_ROOM_TYPE = "key_live_room_type"

        /** Invites to seat [seatPosition] ("-1": the seat follows the invited user) of the room. */
        @JvmStatic
        fun start(context: Context, roomName: String, roomType: String, seatPosition: String, sex: String) {
            // Puts the four extras that initView reads back.
            context.startActivity(
                Intent(context, RomMemberManagerActivity::class.java)
                    .putExtra(KEY_ROOM_NAME, roomName)
                    .putExtra(KEY_ROOM_TYPE, roomType)
                    .putExtra(KEY_SEAT_POSITION, seatPosition)
                    .putExtra(KEY_SEX, sex)
            )
        }
    }
}
