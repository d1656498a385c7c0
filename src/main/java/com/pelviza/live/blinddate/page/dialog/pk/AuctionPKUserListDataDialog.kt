/*
 * Shows the auction result of a PK as a bottom sheet: the top three bidders by amount go in fixed
 * header slots, and everyone else goes in a list. The factory stores the owner id, room name,
 * start price and bidder list in the arguments, and initData reads them back. initData sorts the
 * bidders once into two lists, and updateTopSenders moves the qualifying top three out of the list
 * the adapter shows. updateTopSenders also sets endType. The end button uses endType to confirm
 * with the owner and call endAuction, and a true result closes the dialog.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogPkAuctionDetailBinding
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import com.pelviza.live.blinddate.widget.view.HeadView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.FlagUtils
import unnamed.StringFormatUtil
import unnamed.UserInfoManager
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * pk拍卖底部弹框
 */
class AuctionPKUserListDataDialog :
    CommonDialogFragment<DialogPkAuctionDetailBinding, ViewModelLiveBase>() {

    /**
     * The minimum amount a header bidder needs. It also decides whether the auction ends as a deal
     * (1) or as no sale (2).
     */
    var auctionStartPrice = 0

    /**
     * Created in initData before updateTopSenders runs, because updateTopSenders calls
     * notifyDataSetChanged on it.
     */
    lateinit var adapter: AuctionPkUserListAdapter
    /**
     * The adapter holds this same list object, so filling it and removing from it here changes
     * what the list rows show.
     */
    private var senderPkList = arrayListOf<PKMemberItem>()
    /**
     * Holds the whole sorted bidder list; only indices 0 to 2 are read, to fill the header slots.
     */
    private var topSenderPkList = arrayListOf<PKMemberItem>()

    private var roomName = ""
    private var ownerId = ""

    /**
     * Parallel to nicknameViews and amountViews: index 0 is the first header slot, index 1 the
     * second, index 2 the third.
     */
    private var headViews = arrayListOf<HeadView>()
    private var nicknameViews = arrayListOf<TextView>()
    private var amountViews = arrayListOf<TextView>()

    private var endType = 0 //1:成交，2：流牌

    override fun initView() {
        pinToTop()
    }

    override fun bindListeners() {
        mBinding?.apply {
            tvEnd.click {
                // endType stays 0 until updateTopSenders sets it, so a click before that does
                // nothing.
                if (endType != 0) {
                    //二次弹框
                    val typeName = if (endType == 1) {
                        getString(R.string.text_chengjiao)
                    } else {
                        getString(R.string.text_liupai)
                    }
                    val content = StringFormatUtil.format(
                        getString(R.string.text_end_auction_second_confirm),
                        typeName
                    )
                    DialogHelper.showConfirmDialog(
                        mContext,
                        content
                    ) {
                        // Sends "1" or "2". observeData watches the result.
                        getViewModel()?.endAuction(roomName, endType.toString())
                    }
                }
            }
        }

    }

    override fun observeData() {
        // Only a true result closes the dialog; false leaves it open.
        getViewModel()?.getEndAuctionResult()?.observe(this) {
            if (it) {
                dismiss()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPkAuctionDetailBinding {
        return DialogPkAuctionDetailBinding.inflate(inflater)
    }

    companion object Factory {
        fun newInstance(
            ownerId: String,
            roomName: String,
            auctionStartPrice: Int,
            senderPkList: ArrayList<PKMemberItem>
        ): AuctionPKUserListDataDialog {
            // These keys must match the ones initData reads.
            val args = Bundle().apply {
                putInt("KEY_AUCTION_START_PK_PRICE", auctionStartPrice)
                putParcelableArrayList("KEY_SENDER_PK_DATA", senderPkList)
                putString("KEY_ROOM_NAME", roomName)
                putString("key_owner_id", ownerId)
            }
            return AuctionPKUserListDataDialog().apply { arguments = args }
        }
    }

    override fun shouldShowTitle(): Boolean {
        return false
    }

    override fun createViewModel(): ViewModelLiveBase {
        return ViewModelProvider(this).get(ViewModelLiveBase::class.java)
    }

    override fun initData() {
        // Places the sheet at the bottom with a fixed height of 400dp.
        setTranslucent(Gravity.BOTTOM, getDialogWidth(), DensityUtils.dp2px(400f).toInt())
        // With no arguments there is nothing to show, so the dialog closes and the rest of setup
        // is skipped.
        arguments ?: run {
            this.dismiss()
            return
        }
        auctionStartPrice = arguments?.getInt("KEY_AUCTION_START_PK_PRICE", 0) ?: 0
        roomName = arguments?.getString("KEY_ROOM_NAME", "") ?: ""
        ownerId = arguments?.getString("key_owner_id", "") ?: ""

        // roomName is needed for endAuction and ownerId for deciding who sees the end button, so
        // the dialog closes if either is missing.
        if (roomName.isEmpty() || ownerId.isEmpty()) {
            this.dismiss()
            return
        }

        // Clearing first keeps each slot list at exactly three entries if initData runs again.
        headViews.clear()
        headViews.add(mBinding.headView1)
        headViews.add(mBinding.headView2)
        headViews.add(mBinding.headView3)

        nicknameViews.clear()
        nicknameViews.add(mBinding.nickName1Text)
        nicknameViews.add(mBinding.nickName2Text)
        nicknameViews.add(mBinding.nickName3Text)

        amountViews.clear()
        amountViews.add(mBinding.roseCount1Text)
        amountViews.add(mBinding.roseCount2Text)
        amountViews.add(mBinding.roseCount3Text)

        //4名后用户列表
        adapter = AuctionPkUserListAdapter(mContext, senderPkList)

        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            // Qualified so it refers to the dialog's adapter field rather than the RecyclerView's
            // own adapter property.
            adapter = this@AuctionPKUserListDataDialog.adapter
            val horizontalEnd = HorizontalDividerItemDecoration.Builder(mContext).margin(DensityUtils.dp2px(16f).toInt())
                .color(mContext.resources.getColor(R.color.alpha10_white)).build()
            addItemDecoration(horizontalEnd)
        }

        //只有房主才可以结束拍卖
        if (ownerId == UserInfoManager.loadUserId()) {
            mBinding.tvEnd.show()
        } else {
            mBinding.tvEnd.gone()
        }

        // If the list is missing, both lists stay empty, every slot shows as empty and endType
        // becomes 2.
        val list = arguments?.getParcelableArrayList<PKMemberItem>("KEY_SENDER_PK_DATA")
        list?.let {
            senderPkList.clear()
            topSenderPkList.clear()
            //根据金额降序排列后，从高到低设置排名
            val cacheList = it.sortedByDescending { item -> item.amount }
            // Both lists get the same descending order, so index i means the same bidder in both
            // until updateTopSenders removes entries.
            topSenderPkList.addAll(cacheList)
            senderPkList.addAll(cacheList)
        }
        // Has to run after the adapter exists and the lists are filled.
        updateTopSenders()
    }

    //刷新top3列表
    private fun updateTopSenders() {
        if (topSenderPkList.isEmpty()) {
            //无人竞拍
            mBinding.tvEnd.text = getString(R.string.text_liupai)
            endType = 2
        } else {
            // Only the highest amount is checked. For example, start price 100 with a top amount
            // of 120 gives a deal (1), and a top amount of 80 gives no sale (2).
            if (topSenderPkList[0].amount >= auctionStartPrice) {
                //有人竞拍，并且最高玫瑰数量大于等于起拍玫瑰数
                mBinding.tvEnd.text = getString(R.string.text_chengjiao)
                endType = 1
            } else {
                mBinding.tvEnd.text = getString(R.string.text_liupai)
                endType = 2
            }
        }

        // Going from index 2 down to 0 means each removeAt leaves the lower indices still to be
        // visited unchanged. For example, amounts [50,30,20,10] with price 15 remove 20, then 30,
        // then 50, and leave [10] for the list.
        for (index in 2 downTo 0) {
            // Fewer than three bidders: the slots with no bidder show the empty seat.
            if (index > topSenderPkList.size - 1) {
                //无数据
                headViews[index].setHeadUrl(R.drawable.ic_empty_seat_auction)
                amountViews[index].gone()
                nicknameViews[index].text = getString(R.string.text_empty_positon)
            } else {
                val item = topSenderPkList[index]
                // Because the list is sorted in descending order, once one slot is below the
                // price, every later slot is too.
                if (item.amount >= auctionStartPrice) {
                    // Taking the bidder out of the shared list keeps a header bidder from also
                    // appearing in the rows below.
                    senderPkList.removeAt(index)
                    val mysteryMan = item.mysteryMan
                    if (FlagUtils.isMysteryMan(mysteryMan)) {
                        headViews[index].setHeadUrl(FlagUtils.getMysteryAvatar(mysteryMan))
                        nicknameViews[index].text = FlagUtils.getMysteryManName(mysteryMan)
                    } else {
                        headViews[index].setHeadUrl(item.avatarUrl)
                        nicknameViews[index].text = item.nickName
                    }
                    amountViews[index].show()
                    amountViews[index].text = StringFormatUtil.formatNumber(item.amount.toString())
                } else {
                    //按空位置处理
                    headViews[index].setHeadUrl(R.drawable.ic_empty_seat_auction)
                    amountViews[index].gone()
                    nicknameViews[index].text = getString(R.string.text_empty_positon)
                }
            }
        }

        // Refreshes the rows after the removals above.
        adapter.notifyDataSetChanged()
    }

    override fun onSaveInstance(outState: Bundle?) {
    }
}
