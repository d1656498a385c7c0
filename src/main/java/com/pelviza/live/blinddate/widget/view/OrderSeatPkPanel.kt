/*
 * Shows the host seat and up to eight guest seats so the user can pick guests for an auction
 * (single choice) or for the red or blue side of a PK. Callers first call setLiveRoomType, which
 * fixes how many seats are visible and the PK limit. They then call setSelectData with the member
 * list and mode, which derives the selection count and redraws. Seat clicks arrive through invoke,
 * change the matching member's flags in onSeatClick, redraw with refreshSeatViews and pass the
 * whole list to the SelectChangeListener. Selection state lives on the PKMemberItem objects
 * themselves, while selectedCount only tracks how many are chosen.
 */
package com.pelviza.live.blinddate.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ViewOrderSeatPkPanelBinding
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import unnamed.FlagUtils
import unnamed.ToastUtils2
import unnamed.ViewUtils

/**
 * 排麦PK面版
 */
class OrderSeatPkPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), (View) -> Unit {

    private lateinit var binding: ViewOrderSeatPkPanelBinding

    /**
     * Holds the same PKMemberItem objects the caller passed to setSelectData, so flag changes made
     * here are visible to the caller. List order and each item's position string are used
     * separately.
     */
    private var memberItems = arrayListOf<PKMemberItem>() //主持&嘉宾
    private var selectChangeListener: SelectChangeListener? = null

    //选中
    private var selectedCount: Int = 0 //当前选中的个数
    private var maxSelectCount: Int = 1 //最大能选多少个
    /**
     * Expected to be "AUCTION", "REDGROUP" or "BLUEGROUP". It picks the selection rule in
     * onSeatClick and the corner-mark styling in refreshSeatViews.
     */
    private var selectType: String = "" //标识是拍卖/PK
    /**
     * These five lists are parallel and indexed by seat position, 0 for the host seat and 1 to 8
     * for guest seats, so all of them must keep the same nine-entry order built in initSeatViews.
     */
    private var headViews = arrayListOf<HeadView>()
    private var nickNameViews = arrayListOf<TextView>()
    private var positionTextViews = arrayListOf<TextView>()
    private var cornerMarkViews = arrayListOf<TextView>()
    private var itemViews = arrayListOf<View>()

    /** 是否启用7-8麦（对应GLODNINEANGEL房间） */
    private var extraSeatsEnabled = false
    /** 当前房间可用的麦位数量（含主持麦） */
    private var visibleSeatCount = 7

    init {
        orientation = VERTICAL
        binding = ViewOrderSeatPkPanelBinding.inflate(LayoutInflater.from(context), this, true)
        headViews.clear()
        nickNameViews.clear()
        positionTextViews.clear()
        cornerMarkViews.clear()
        memberItems.clear()
        initSeatViews()
    }

    private fun initSeatViews() {
        headViews.apply {
            add(binding.ownerContainer.headView)
            add(binding.containerPos1.headView)
            add(binding.containerPos2.headView)
            add(binding.containerPos3.headView)
            add(binding.containerPos4.headView)
            add(binding.containerPos5.headView)
            add(binding.containerPos6.headView)
            add(binding.containerPos7.headView)
            add(binding.containerPos8.headView)
        }

        nickNameViews.apply {
            add(binding.ownerContainer.nickName)
            add(binding.containerPos1.nickName)
            add(binding.containerPos2.nickName)
            add(binding.containerPos3.nickName)
            add(binding.containerPos4.nickName)
            add(binding.containerPos5.nickName)
            add(binding.containerPos6.nickName)
            add(binding.containerPos7.nickName)
            add(binding.containerPos8.nickName)
        }

        positionTextViews.apply {
            add(binding.ownerContainer.positionText)
            add(binding.containerPos1.positionText)
            add(binding.containerPos2.positionText)
            add(binding.containerPos3.positionText)
            add(binding.containerPos4.positionText)
            add(binding.containerPos5.positionText)
            add(binding.containerPos6.positionText)
            add(binding.containerPos7.positionText)
            add(binding.containerPos8.positionText)
        }

        cornerMarkViews.apply {
            add(binding.ownerContainer.cornerMark)
            add(binding.containerPos1.cornerMark)
            add(binding.containerPos2.cornerMark)
            add(binding.containerPos3.cornerMark)
            add(binding.containerPos4.cornerMark)
            add(binding.containerPos5.cornerMark)
            add(binding.containerPos6.cornerMark)
            add(binding.containerPos7.cornerMark)
            add(binding.containerPos8.cornerMark)
        }

        itemViews.apply {
            add(binding.ownerContainer.rootItemView)
            add(binding.containerPos1.rootItemView)
            add(binding.containerPos2.rootItemView)
            add(binding.containerPos3.rootItemView)
            add(binding.containerPos4.rootItemView)
            add(binding.containerPos5.rootItemView)
            add(binding.containerPos6.rootItemView)
            add(binding.containerPos7.rootItemView)
            add(binding.containerPos8.rootItemView)
        }

        //初始化未上麦
        positionTextViews.forEachIndexed { index, nickNameView ->
            if (index == 0) {
                // Seat labels are fixed by index: 0 is the host seat, and index 3 is labelled as
                // seat 3.
                nickNameView.text = "主持麦"
            } else {
                nickNameView.text = "${index}号麦"
            }
        }
        nickNameViews.forEach { nickNameView ->
            nickNameView.text = "暂无用户"
        }

        // Each seat root is given this panel as its (View) -> Unit click callback, which routes
        // the click through invoke to onSeatClick.
        ViewUtils.click(binding.ownerContainer.rootItemView, this)
        ViewUtils.click(binding.containerPos1.rootItemView, this)
        ViewUtils.click(binding.containerPos2.rootItemView, this)
        ViewUtils.click(binding.containerPos3.rootItemView, this)
        ViewUtils.click(binding.containerPos4.rootItemView, this)
        ViewUtils.click(binding.containerPos5.rootItemView, this)
        ViewUtils.click(binding.containerPos6.rootItemView, this)
        ViewUtils.click(binding.containerPos7.rootItemView, this)
        ViewUtils.click(binding.containerPos8.rootItemView, this)
    }

    /**
     * Maps the clicked view's id to a seat position, treating unknown ids as the host seat, then
     * updates every member at that position. Example in PK mode with a limit of 6: at 5 chosen,
     * clicking an unchosen seat raises the count to 6 and tags it with the current side. At 6
     * chosen, clicking a chosen seat drops the count to 5 and clears its side, while clicking an
     * unchosen one only shows the limit toast.
     */
    private fun onSeatClick(view: View) {
        // 点击主持麦和麦,根据自己的index设置选中状态
        val position = when (view.id) {
            R.id.ownerContainer -> 0
            R.id.containerPos1 -> 1
            R.id.containerPos2 -> 2
            R.id.containerPos3 -> 3
            R.id.containerPos4 -> 4
            R.id.containerPos5 -> 5
            R.id.containerPos6 -> 6
            R.id.containerPos7 -> 7
            R.id.containerPos8 -> 8
            else -> 0
        }

        // Positions are compared as strings, so an item's position must be written exactly as the
        // plain number, such as "3", to match.
        memberItems.forEach {
            if (it.position == position.toString()) {
                if (selectedCount < maxSelectCount) {
                    when (selectType) {
                        "REDGROUP", "BLUEGROUP" -> {
                            it.customAvailable = true
                            if (it.customSelect) {
                                it.customSelect = false
                                it.pkUserGroup = ""
                                selectedCount--
                            } else {
                                selectedCount++
                                it.customSelect = true
                                it.pkUserGroup = selectType
                            }
                        }
                        else -> {
                            //拍卖，单选
                            it.customSelect = !it.customSelect
                            if (it.customSelect) {
                                // Auction is single choice, so a new pick sets the count straight
                                // to 1 instead of adding to it.
                                selectedCount = 1
                            }
                        }
                    }
                } else if (selectedCount == maxSelectCount && it.customSelect) {
                    // At the limit only a deselect is allowed; this branch lowers the count and
                    // clears the member's side.
                    selectedCount--
                    it.customSelect = false
                    it.pkUserGroup = ""
                } else {
                    ToastUtils2.show("最多只能选${maxSelectCount}个")
                }
            }
        }
        refreshSeatViews()
        // The listener receives the panel's own list after the redraw, so it sees the updated
        // flags and sides.
        selectChangeListener?.onSelectChanged(memberItems)
    }


    /**
     * 根据类型初始化数据
     */
    fun setSelectData(anchorList: List<PKMemberItem>, selectType: String) {
        // Call setLiveRoomType before this, because the PK limit reads extraSeatsEnabled here and
        // the count below uses visibleSeatCount. A mode other than the three known ones keeps the
        // previous limit.
        this.selectType = selectType
        when (selectType) {
            "AUCTION" -> {
                this.maxSelectCount = 1//拍卖初始最多选一个
            }
            "REDGROUP", "BLUEGROUP" -> {
                //PK最多可选数量，启用7-8麦时为8，否则为6
                this.maxSelectCount = if (extraSeatsEnabled) 8 else 6
            }
        }

        memberItems.clear()
        memberItems.addAll(anchorList)

        //统计已被选中的用户数
        selectedCount = 0
        // Only the first visibleSeatCount list entries are counted, matching what refreshSeatViews
        // draws. An entry counts when it is selected and either has no side yet or already belongs
        // to the current mode's side. So in REDGROUP mode, a selected member tagged BLUEGROUP is
        // not counted.
        anchorList.forEachIndexed { index, item ->
            if (index >= visibleSeatCount) return@forEachIndexed
            if (item.customSelect && (item.pkUserGroup.isEmpty() || item.pkUserGroup == this.selectType)) {
                selectedCount++
            }
        }
        refreshSeatViews()
    }


    /**
     * Redraws in two passes: first every visible seat is reset to empty, enabled and unselected,
     * then each member within range fills its seat. Seats with no member therefore keep the empty
     * state.
     */
    private fun refreshSeatViews() {
        for (position in 0 until visibleSeatCount) {
            nickNameViews[position].text = "暂无用户"
            headViews[position].setHeadUrl(0)
            ViewUtils.gone(cornerMarkViews[position])
            itemViews[position].isEnabled = true
            itemViews[position].isSelected = false
        }
        memberItems.forEachIndexed { index, item ->
            if (index >= visibleSeatCount) return@forEachIndexed
            // position must be a decimal string, since toInt throws on anything else. Members at
            // seats beyond the visible count, such as seat 7 in a seven-seat room, are skipped.
            val position = item.position.toInt()
            if (position >= visibleSeatCount) return@forEachIndexed

            nickNameViews[position].also {
                it.setTextColor(context.resources.getColor(R.color.color_333333))
                val mysteryMan = item.mysteryMan
                // Members that FlagUtils treats as mystery get the name and avatar resource it
                // returns instead of their own nickname and avatar URL.
                if (FlagUtils.isMysteryMan(mysteryMan)) {
                    it.text = FlagUtils.getMysteryManName(mysteryMan)
                    val memberHeadId = FlagUtils.getMysteryAvatar(mysteryMan)
                    headViews[position].setHeadResource(memberHeadId)
                } else {
                    it.text = item.nickName
                    headViews[position].setHeadUrl(item.avatarUrl)
                }
            }

            val itemView = itemViews[position]
            val cornerMarkView = cornerMarkViews[position]
            val isSelected = item.customSelect
            // In auction mode seats only show selection; in PK mode the result depends on how the
            // member's side compares with selectType.
            when (selectType) {
                "AUCTION" -> {
                    ViewUtils.gone(cornerMarkView)
                    itemView.isEnabled = true
                    itemView.isSelected = isSelected
                }
                else -> {
                    // Member on the current side: the seat is enabled and selectable, and when
                    // selected its corner shows the side label on the first background.
                    if (item.pkUserGroup == selectType && item.pkUserGroup.isNotEmpty()) {
                        itemView.isEnabled = true
                        itemView.isSelected = isSelected
                        if (isSelected) {
                            cornerMarkView.setBackgroundResource(R.drawable.shape_solid_ebad41_diagonal_6)
                            if (item.pkUserGroup == "REDGROUP") {
                                cornerMarkView.text = "红方"
                                ViewUtils.show(cornerMarkView)
                            } else if (item.pkUserGroup == "BLUEGROUP") {
                                cornerMarkView.text = "蓝方"
                                ViewUtils.show(cornerMarkView)
                            } else {
                                cornerMarkView.text = ""
                                ViewUtils.gone(cornerMarkView)
                            }
                        } else {
                            cornerMarkView.text = ""
                            ViewUtils.gone(cornerMarkView)
                        }
                    } else if (item.pkUserGroup.isNotEmpty()) {
                        // Member already on the other side: the seat is disabled and shows that
                        // side's label on the second background, for example a BLUEGROUP member
                        // while picking REDGROUP.
                        itemView.isEnabled = false
                        cornerMarkView.setBackgroundResource(R.drawable.shape_solid_cccccc_diagonal_6)
                        if (item.pkUserGroup == "REDGROUP") {
                            cornerMarkView.text = "红方"
                            ViewUtils.show(cornerMarkView)
                        } else if (item.pkUserGroup == "BLUEGROUP") {
                            cornerMarkView.text = "蓝方"
                            ViewUtils.show(cornerMarkView)
                        }
                    } else {
                        // Member with no side yet: the seat is enabled and has no corner mark.
                        itemView.isEnabled = true
                        itemView.isSelected = isSelected
                        cornerMarkView.text = ""
                        ViewUtils.gone(cornerMarkView)
                    }
                }
            }
        }
    }

    /**
     * Satisfies the (View) -> Unit interface the panel implements, so the panel can be passed as
     * the click callback.
     */
    override fun invoke(p1: View) {
        onSeatClick(p1)
    }

    /**
     * 根据直播间类型控制7-8麦显隐及可见麦数
     *
     * @param liveRoomType 直播间类型
     */
    fun setLiveRoomType(liveRoomType: String) {
        // Only this room type shows seats 7 and 8, with nine visible seats and a PK limit of 8;
        // every other type hides them. It does not redraw, so it should precede setSelectData.
        if (liveRoomType == "GLODNINEANGEL") {
            visibleSeatCount = 9
            extraSeatsEnabled = true
            ViewUtils.show(binding.containerPos7.rootItemView)
            ViewUtils.show(binding.containerPos8.rootItemView)
        } else {
            visibleSeatCount = 7
            extraSeatsEnabled = false
            ViewUtils.gone(binding.containerPos7.rootItemView)
            ViewUtils.gone(binding.containerPos8.rootItemView)
        }
    }

    fun setOnSelectChangedListener(listener: SelectChangeListener) {
        this.selectChangeListener = listener
    }

    /**
     * Called after every seat click with the full member list, not just the changed item.
     */
    interface SelectChangeListener {
        fun onSelectChanged(items: ArrayList<PKMemberItem>)
    }
}
