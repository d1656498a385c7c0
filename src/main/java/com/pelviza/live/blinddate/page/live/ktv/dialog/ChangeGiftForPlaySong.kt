/*
 * Lets the user pick a different gift for requesting songs in one room, named by the room name
 * passed through newInstance. initData reads that name, builds the three-column gift grid and
 * starts the first load; each load, started there or by pull-to-refresh, goes through the view
 * model. The result fills the header and mListData, and the list click handler marks one selected
 * gift. Confirm sends that gift to the view model, and the dialog closes only when the change
 * LiveData reports true.
 */
package com.pelviza.live.blinddate.page.live.ktv.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.KtvChangeGiftForPlaySongBinding
import com.pelviza.live.blinddate.entity.ktv.ChooseSongItemGift
import com.pelviza.live.blinddate.helper.gift.ViewModelGift
import com.pelviza.live.blinddate.page.live.ktv.adapter.ChooseSongGiftAdapter
import com.pelviza.live.blinddate.widget.RecyclerGridDivider
import unnamed.DensityUtils
import unnamed.GlideRequests
import unnamed.ToastUtils2
import unnamed.ViewUtils

/**
 * 更换礼物
 */
class ChangeGiftForPlaySong : CommonDialogFragment<KtvChangeGiftForPlaySongBinding, ViewModelGift>() {
    private lateinit var mListAdapter: ChooseSongGiftAdapter
    private var selectedGift: ChooseSongItemGift? = null
    private val mListData = arrayListOf<ChooseSongItemGift>()
    private var currentGiftId = ""
    private var roomName = ""
    override fun initDialog() {
        setupDialog()
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        mBinding?.run {
            swipeRefreshLayout.setOnRefreshListener {
                loadGift()
            }
            // 关闭
            ViewUtils.click(barView.leftBackImage) {
                dismiss()
            }
            // 提交更换
            ViewUtils.click(ivConfirm) {
                // Copying the property into a local gives a stable non-null value for the checks
                // below.
                val gift = selectedGift
                if (gift == null) {
                    ToastUtils2.show(getString(R.string.text_please_select_new_order_gift))
                    return@click
                } else if (currentGiftId == gift.giftId) {
                    ToastUtils2.show(getString(R.string.text_not_need_set_order_song_gift))
                    return@click
                }
                // The outcome comes back through changeChooseSongLiveData, observed in
                // initObserver.
                viewModel?.changeChooseSongGift(roomName, gift.giftId)
            }
        }
        // Selection compares by giftId, so every entry sharing the clicked id gets isDefault "1"
        // and all others "0", and the whole grid redraws.
        if (::mListAdapter.isInitialized) mListAdapter.setOnItemClickListener {
            if (mListData.isEmpty() && mListData.size < it) {
                return@setOnItemClickListener
            }
            val clicked = mListData[it]
            selectedGift = clicked
            for (gift in mListData) {
                if (gift.giftId == clicked.giftId) {
                    gift.isDefault = "1"
                } else {
                    gift.isDefault = "0"
                }
            }
            mListAdapter.notifyDataSetChanged()
        }
    }

    override fun initObserver() {
        viewModel?.run {
            chooseSongGiftLiveData.observe(this@ChangeGiftForPlaySong) {
                // Every load refreshes currentGiftId, which the confirm check compares against.
                currentGiftId = it.giftId
                mBinding?.apply {
                    swipeRefreshLayout.isRefreshing = false
                    GlideRequests.with(mContext).load(it.giftIcon).into(ivGiftIcon)
                    tvGiftName.text = it.giftName
                    tvGiftPrice.text = it.giftPrice + "玫瑰"
                    // The same list instance handed to the adapter in initData is cleared and
                    // refilled, not replaced.
                    mListData.apply {
                        clear()
                        addAll(it.giftList)
                    }
                    mListAdapter.notifyDataSetChanged()
                }
            }
            // Any loading value stops the spinner, so a failed load also ends the refresh.
            loading.observe(this@ChangeGiftForPlaySong) {
                mBinding?.swipeRefreshLayout?.isRefreshing = false
            }
            // A false result leaves the dialog open for another try.
            changeChooseSongLiveData.observe(this@ChangeGiftForPlaySong) {
                if (it) {
                    ToastUtils2.show("更换成功")
                    dismiss()
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        KtvChangeGiftForPlaySongBinding.inflate(inflater)

    override fun createViewModel() = ViewModelProvider(this).get(ViewModelGift::class.java)

    override fun restoreState(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        setLoading(false)
        // The null branch only runs when arguments are missing; a missing key yields "" and is
        // caught by the empty check below.
        roomName = arguments?.getString("KEY_ROOM_NAME", "") ?: run {
            ToastUtils2.show("参数异常")
            dismiss()
            return
        }
        if (roomName.isEmpty()) {
            ToastUtils2.show("参数异常")
            dismiss()
            return
        }
        // mListAdapter is lateinit and only assigned here. If mBinding is null or the checks above
        // return early, the item-click listener is not set.
        mBinding?.run {
            mListAdapter = ChooseSongGiftAdapter(mContext, mListData)
            recyclerView.run {
                layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
                adapter = mListAdapter
                addItemDecoration(
                    RecyclerGridDivider(
                        activity,
                        DensityUtils.dp2px(4),
                        R.color.transparent
                    )
                )
            }
            // Posting defers showing the refresh indicator and loading until the view's message
            // queue runs.
            swipeRefreshLayout.post {
                swipeRefreshLayout.isRefreshing = true
                loadGift()
            }
        }
    }

    private fun loadGift() {
        viewModel?.chooseSongGiftList(roomName)
    }

    companion object {
        /**
         * The room name is stored under the key initData reads; an empty name makes the dialog
         * show a toast and close.
         */
        fun newInstance(roomName: String): ChangeGiftForPlaySong {
            val bundle = Bundle()
            bundle.putString("KEY_ROOM_NAME", roomName)
            val f = ChangeGiftForPlaySong()
            f.arguments = bundle
            return f
        }
    }
}
