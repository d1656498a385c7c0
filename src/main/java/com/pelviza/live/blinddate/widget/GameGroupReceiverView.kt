/*
 * Splits a list of PK members into two receiver lists, red group on the left and blue group on the
 * right, each shown in its own RecyclerView and sorted by amount, highest first. A tap on either
 * list becomes a ShortUserInfo passed to the listener. The constructor inflates the layout and
 * gives each adapter its backing list and row layout. setPKData clears and refills leftUserList
 * and rightUserList, then notifies both adapters. Adapter clicks come back as positions, which are
 * checked against the matching list before the member is converted.
 */
package com.pelviza.live.blinddate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.LayoutGameGroupReceiverBinding
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.dialog.pk.GameGroupReceiverAdapter

class GameGroupReceiverView : LinearLayout {
    constructor(context: Context) : this(context, null)

    /**
     * Property initializers, including both user lists and the null listener, run before this
     * body, so the lists already exist when the adapters are built here.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = LayoutGameGroupReceiverBinding.inflate(LayoutInflater.from(context), this, true)
        leftAdapter =
            GameGroupReceiverAdapter(context, leftUserList, R.layout.item_pk_game_gift_left_receiver)
        rightAdapter =
            GameGroupReceiverAdapter(context, rightUserList, R.layout.item_pk_game_gift_right_receiver)
        binding.apply {
            leftRecycler.run {
                layoutManager = LinearLayoutManager(context)
                adapter = leftAdapter
            }
            rightRecycler.run {
                layoutManager = LinearLayoutManager(context)
                adapter = rightAdapter
            }
        }
        leftAdapter.setOnItemClickListener { position ->
            dispatchLeftItemClick(position)
        }
        rightAdapter.setOnItemClickListener { position ->
            dispatchRightItemClick(position)
        }
    }

    private fun dispatchLeftItemClick(position: Int) {
        // A position at or past the end of the current list is ignored, so nothing is reported for
        // a row that has no member behind it.
        if (position < leftUserList.size) {
            listener?.onGameUserSelected(leftUserList[position].toShortUserInfo())
        }
    }

    private fun dispatchRightItemClick(position: Int) {
        if (position < rightUserList.size) {
            listener?.onGameUserSelected(rightUserList[position].toShortUserInfo())
        }
    }

    /**
     * Declared inside the class, so it can be called only where this view is in scope as a
     * receiver; it copies just the nickname, user id and avatar URL.
     */
    fun PKMemberItem.toShortUserInfo(): ShortUserInfo {
        return ShortUserInfo(
            nickName = nickName,
            userId = userId,
            avatarUrl = avatarUrl
        )
    }

    private val binding: LayoutGameGroupReceiverBinding
    private val leftAdapter: GameGroupReceiverAdapter
    private val rightAdapter: GameGroupReceiverAdapter
    var listener: OnGameUserSelectListener? = null

    private val leftUserList = ArrayList<PKMemberItem>()
    private val rightUserList = ArrayList<PKMemberItem>()

    fun setOnGameUserSelectListener(listener: OnGameUserSelectListener) {
        this.listener = listener
    }

    interface OnGameUserSelectListener {
        fun onGameUserSelected(user: ShortUserInfo)
    }

    fun setPKData(pkData: ArrayList<PKMemberItem>) {
        // Members whose group matches neither key are dropped. Example: RED 5, BLUE 7, RED 9 give
        // a left list of 9 then 5 and a right list of 7.
        val leftData = pkData.filter { it.pkUserGroup == RED_GROUP_KEY }.sortedWith(LeftAmountComparator())
        val rightData = pkData.filter { it.pkUserGroup == BLUE_GROUP_KEY }.sortedWith(RightAmountComparator())
        leftUserList.clear()
        leftUserList.addAll(leftData)
        leftAdapter.notifyDataSetChanged()
        rightUserList.clear()
        rightUserList.addAll(rightData)
        rightAdapter.notifyDataSetChanged()
    }

    // Orders members by amount, highest first
    class LeftAmountComparator<PKMemberItem> : Comparator<PKMemberItem> {
        override fun compare(o1: PKMemberItem?, o2: PKMemberItem?): Int {
            // The class's type parameter is named PKMemberItem, so the entity type is written out
            // in full for the cast. Passing o2 first reverses the natural order: amounts 5 and 9
            // compare as compareValues(9, 5) > 0, so 9 sorts ahead.
            return compareValues((o2 as com.pelviza.live.blinddate.entity.live.PKMemberItem).amount, (o1 as com.pelviza.live.blinddate.entity.live.PKMemberItem).amount)
        }

    }

    // Orders members by amount, highest first
    class RightAmountComparator<PKMemberItem> : Comparator<PKMemberItem> {
        override fun compare(o1: PKMemberItem?, o2: PKMemberItem?): Int {
            return compareValues((o2 as com.pelviza.live.blinddate.entity.live.PKMemberItem).amount, (o1 as com.pelviza.live.blinddate.entity.live.PKMemberItem).amount)
        }
    }


    companion object {
        const val RED_GROUP_KEY = "REDGROUP"
        const val BLUE_GROUP_KEY = "BLUEGROUP"
    }
}
