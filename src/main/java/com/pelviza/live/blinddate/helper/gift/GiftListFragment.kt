/*
 * Shows one page of gifts in a four-column grid and keeps at most one of them selected. The page
 * type from the arguments decides in initData which request of this fragment's own ViewModelGift
 * runs. Whatever list giftDisplayLiveData then delivers replaces the contents of the gifts list.
 * The adapter holds that same list instance, so each change to it is followed by
 * notifyDataSetChanged. A tap marks exactly one gift and passes it to the listener, and
 * clearSelection lets the owner remove the mark.
 */
package com.pelviza.live.blinddate.helper.gift

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.fragment.CommonFragment
import com.pelviza.live.blinddate.databinding.FragmentGiftListBinding
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.GlideRequests
import unnamed.gone
import unnamed.show

/**
 * One page of the gift panel: the gifts of one kind ([newInstance]'s page type) in a grid. A tap
 * selects a gift (one at a time) and reports it to the [OnSelectGiftChangeListener].
 */
class GiftListFragment : CommonFragment<FragmentGiftListBinding, ViewModelGift>(FragmentGiftListBinding::inflate) {

    /** Told which gift the user selected. */
    interface OnSelectGiftChangeListener {
        /**
         * Called after the gift's selected flag is already set, so the listener receives the item
         * in its updated state.
         */
        fun onGiftSelected(giftItemBean: GiftItemBean)
    }

    companion object {
        private const val KEY_PAGE_TYPE = "KEY_PAGE_TYPE"

        /**
         * [pageType]: "page_type_normal", "page_type_prop", "page_type_package" (the user's own
         * free gifts), or a decoration kind "page_type_stroke", "page_type_vehicle", "page_type_bubble".
         */
        @JvmStatic
        fun newInstance(pageType: String): GiftListFragment = GiftListFragment().apply {
            arguments = Bundle().apply { putString(KEY_PAGE_TYPE, pageType) }
        }
    }

    /**
     * The adapter is built on this same instance, so it is cleared and refilled in place and never
     * replaced.
     */
    private val gifts = ArrayList<GiftItemBean>()
    /**
     * Stays empty until readArguments runs; an empty or unknown type falls through to the normal
     * gift request in initData.
     */
    private var pageType = ""
    private var listener: OnSelectGiftChangeListener? = null
    private var adapter: GiftGridAdapter? = null

    fun setOnSelectGiftChangeListener(listener: OnSelectGiftChangeListener) {
        this.listener = listener
    }

    /** Unselects the selected gift of this page, if any. */
    fun clearSelection() {
        // Clears the flag on every gift instead of tracking one index, so it still works after the
        // list has been reloaded.
        gifts.forEach { it.selected = false }
        adapter?.notifyDataSetChanged()
    }

    override fun createViewModel(): ViewModelGift = ViewModelProvider(this)[ViewModelGift::class.java]

    override fun isImmersionBarEnabled(): Boolean = false

    override fun readArguments() {
        pageType = arguments?.getString(KEY_PAGE_TYPE) ?: ""
    }

    override fun initView() {
        // Click positions index gifts directly, because the adapter shows that list in the same
        // order.
        adapter = GiftGridAdapter(mContext, gifts).also { giftAdapter ->
            giftAdapter.setOnItemClickListener { position -> onGiftClick(position) }
            // Four columns: for example, twelve gifts fill three rows.
            mBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 4)
            mBinding.recyclerView.adapter = giftAdapter
        }
    }

    override fun initObserver() {
        // Each delivery replaces the whole page and resets every selection, so a gift chosen
        // before a reload is no longer marked.
        mViewModel.giftDisplayLiveData.observe(viewLifecycleOwner) { display ->
            gifts.clear()
            display.giftList.forEach { gift ->
                gift.customFree = if (pageType == "page_type_package") "FREE" else "NOTFREE"
                gift.selected = false
                gifts.add(gift)
            }
            adapter?.notifyDataSetChanged()
            // The empty placeholder follows the list after every load, including a load that
            // returns nothing.
            if (gifts.isEmpty()) mBinding.flEmpty.show() else mBinding.flEmpty.gone()
        }
    }

    override fun initData() {
        // Exactly one request is made per page type; its answer arrives through
        // giftDisplayLiveData and not as a return value.
        when (pageType) {
            "page_type_prop" -> mViewModel.propGiftList()
            "page_type_package" -> mViewModel.requestGiftPackage()
            "page_type_stroke" -> mViewModel.strokeGiftList()
            "page_type_vehicle" -> mViewModel.vehicle()
            "page_type_bubble" -> mViewModel.decorateBubble()
            else -> mViewModel.requestGiftNormal("0")
        }
    }

    private fun onGiftClick(position: Int) {
        // A position that is out of range is ignored.
        val gift = gifts.getOrNull(position) ?: return
        // Compares by identity, so only this one instance is marked even if two beans compare
        // equal; for example, tapping position 2 after position 5 clears 5 and marks 2.
        gifts.forEach { it.selected = it === gift }
        adapter?.notifyDataSetChanged()
        listener?.onGiftSelected(gift)
    }

    /** The gift grid: picture, name, price, and for own free gifts how many are left. */
    class GiftGridAdapter(context: Context, list: List<GiftItemBean>) :
        RecyclerViewCommonAdapter<GiftItemBean>(context, list, R.layout.item_gift_panel) {

        override fun convert(holder: RecyclerViewCommonViewHolder, data: GiftItemBean, position: Int) {
            GlideRequests.with(context).load(data.giftPic).into(holder.getView<ImageView>(R.id.ivGiftPic))
            holder.setText2(R.id.tvGiftName, data.giftName)
            holder.setText2(R.id.tvGiftPrice, "${data.giftPrice}玫瑰")
            // Only FREE items show the balance, so a giftBalance of 3 shows x3. The else branch
            // hides the view because holders are recycled between items.
            if (data.customFree == "FREE") {
                holder.setText2(R.id.tvGiftNum, "x${data.giftBalance}")
                holder.getView<android.view.View>(R.id.tvGiftNum).show()
            } else {
                holder.getView<android.view.View>(R.id.tvGiftNum).gone()
            }
            // Both branches set the background, so a recycled holder never keeps the highlight of
            // a gift selected earlier.
            holder.itemView.setBackgroundColor(if (data.selected) Color.parseColor("#33FCDB43") else Color.TRANSPARENT)
        }
    }
}
