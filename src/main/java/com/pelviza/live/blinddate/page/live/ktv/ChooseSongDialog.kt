/*
 * Shows a bottom dialog for choosing a song for a target user, with two paged SongsFragment tabs
 * and a keyword search whose results replace the tabs. initData reads chooseId, targetUserId and
 * roomName from the arguments written by newInstance, and every page and order request reuses
 * them. A search calls the view model's getSongList; liveMemberMusicLiveData then feeds
 * onSearchResult, which refills the shared listData behind SongsAdapter. Tapping an item's order
 * button stores pendingSong and calls singOperate. When singOperateLiveData reports the same song
 * code, the song goes to an open SongPlayListDialog and this dialog closes.
 */
package com.pelviza.live.blinddate.page.live.ktv

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogChooseSongBinding
import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity
import com.pelviza.live.blinddate.entity.ktv.SongOperateWrapper
import com.pelviza.live.blinddate.helper.gift.ViewModelGift
import com.pelviza.live.blinddate.page.live.ktv.dialog.SongPlayListDialog
import com.pelviza.live.lib.common.widget.adapter.FragmentPagerAdapter
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.DensityUtils
import unnamed.SingOperateType
import unnamed.MessageBus
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.pelviza.live.lib.common.widget.magicindicator.buildins.UIUtil
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import com.pelviza.live.lib.common.widget.magicindicator.ViewPagerHelper
import unnamed.gone
import unnamed.invisible
import unnamed.click
import unnamed.EditTextUtils
import unnamed.show

class ChooseSongDialog : CommonDialogFragment<DialogChooseSongBinding, ViewModelGift>() {
    /**
     * Set in initData from the search RecyclerView's adapter, so the isInitialized check in
     * initListeners only attaches the click handler if initData has already run.
     */
    private lateinit var adapter: SongsAdapter

    /**
     * Song picked in onOrderClicked, kept until onSongOperated sees a result whose songCode
     * matches it.
     */
    private var pendingSong: LiveMemberMusicEntity? = null

    /**
     * Pages for the view pager, in the same index order as tabTitles.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = arrayListOf("推荐", "唱过")

    /**
     * The same list object is handed to SongsAdapter, so it is changed in place and the adapter is
     * then notified.
     */
    private var listData = ArrayList<LiveMemberMusicEntity>()

    /**
     * 用户id
     */
    var targetUserId = ""

    /**
     * Read from the arguments in initData and passed to every page and to each singOperate call.
     */
    private var chooseId = ""

    private var roomName = ""

    override fun setupView() {
        initDialog()
    }

    override fun initListeners() {
        // Hides the keyboard before dismissing so the soft input does not stay open after the
        // dialog closes.
        binding.ivFinish.click {
            KeyboardUtils.hideSoftInput(binding.etSearch)
            dismiss()
        }

        binding.ivSearch.click {
            KeyboardUtils.hideSoftInput(binding.etSearch)
            search()
        }

        // The IME search key runs the same search as the icon; returning true consumes the action,
        // and any other action returns false so default handling continues.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.etSearch)
                search()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Clearing the field, or leaving only spaces (for example "  " trims to empty), switches
        // back from search results to the tab pages.
        binding.etSearch.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (it.toString()
                            .trim()
                            .isEmpty()
                    ) {
                        binding.containerPop.show()
                        binding.containerSearchResult.gone()
                        KeyboardUtils.hideSoftInput(binding.etSearch)
                    }
                }
            }
        })

        if (::adapter.isInitialized) adapter.setOnItemChildClickListener { adapter, view, position ->
            onOrderClicked(adapter, view, position)
        }
    }

    /**
     * Blank text is ignored; otherwise getSongList is called with the fixed arguments "1" and 1
     * plus the text, and the result comes back through liveMemberMusicLiveData.
     */
    private fun search() {
        EditTextUtils.getText(binding.etSearch)
            .takeIf { it.isNotEmpty() }
            ?.let {
                viewModel?.getSongList("1", 1, it)
            }
    }

    private fun onOrderClicked(adapter: RecyclerViewCommonAdapter<*>, view: View, position: Int) {
        // Returns early when there are no results, so an empty list is never indexed.
        if (listData.isEmpty() || listData.size < position) return
        val data = listData[position]
        when (view.id) {
            R.id.ivOrder -> { //点歌
                // Copies the tapped entry and tags it with targetUserId and chooseId, so
                // onSongOperated can pass it on when the server confirms the choice.
                pendingSong = LiveMemberMusicEntity(
                    data.songName,
                    data.songCode,
                    data.songType,
                    data.singer,
                    customSingerUserId = targetUserId,
                    chooseId = chooseId
                )
                // The result of this call arrives through singOperateLiveData and is handled in
                // onSongOperated.
                viewModel?.singOperate(roomName, data.songCode.toString(), SingOperateType.CHOOSESONG, chooseId, targetUserId)
            }
            else -> {
            }
        }
    }

    override fun observeData() {
        // Any component that posts this key on the bus closes the dialog; the payload is cast to
        // String and must equal the key itself.
        MessageBus.get("key_bus_close_choose_song_dialog").observe(this) { msg ->
            msg as String

            if (msg == "key_bus_close_choose_song_dialog") {
                dismiss()
            }
        }

        // Both observers use this dialog as lifecycle owner, so they stop delivering once it is
        // destroyed.
        viewModel?.apply {
            binding?.apply {
                liveMemberMusicLiveData.observe(
                    this@ChooseSongDialog,
                    this@ChooseSongDialog::onSearchResult
                )

                singOperateLiveData.observe(
                    this@ChooseSongDialog,
                    this@ChooseSongDialog::onSongOperated
                )
            }
        }


    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogChooseSongBinding =
        DialogChooseSongBinding.inflate(inflater)

    override fun createViewModel(): ViewModelGift =
        ViewModelProvider(this).get(ViewModelGift::class.java)

    override fun initData() {
        // The window sits at the bottom, fills the width and is fixed at 500dp high.
        val height = DensityUtils.dp2px(500F).toInt()
        setWindowLayout(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, height)

        // Without arguments there is no room or user to choose for, so the dialog shows a toast
        // and closes before building any views.
        val bundle = arguments
        if (bundle == null) {
            ToastUtils2.show("参数异常")
            dismiss()
            return
        }
        // These keys must match the ones written in newInstance.
        chooseId = bundle.getString("", "")
        targetUserId = bundle.getString("key_target_user_id", "")
        roomName = bundle.getString("key_room_name", "")
        bundle.getBoolean("key_guest_choose_free_song_direct", false)

        // Clearing first keeps the list at exactly two pages if initData runs again.
        fragments.run {
            clear()
            add(
                SongsFragment.newInstance(
                    roomName,
                    SongsFragment.SongPageType.POP,
                    targetUserId,
                    chooseId
                )
            )
            add(
                SongsFragment.newInstance(
                    roomName,
                    SongsFragment.SongPageType.SUNG,
                    targetUserId,
                    chooseId
                )
            )
        }
        // Using childFragmentManager ties the pages to this dialog's lifecycle rather than the
        // activity's.
        binding.viewPager.adapter = FragmentPagerAdapter(childFragmentManager, fragments)
        initTabs()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            // The apply block also stores the adapter in the field, which onSearchResult needs for
            // notifyDataSetChanged.
            adapter = SongsAdapter(mContext, listData).apply { this@ChooseSongDialog.adapter = this }
            // Adds a transparent 6dp gap between rows instead of a visible line.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(mContext)
                    .size(DensityUtils.dp2px(6F).toInt())
                    .colorResId(R.color.transparent)
                    .build()
            )
        }
    }

    /**
     * Builds the tab strip from tabTitles and binds it to the view pager, so swiping pages and
     * tapping titles keep each other in sync.
     */
    private fun initTabs() {
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabTitles.size

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(this@ChooseSongDialog.context).apply {
                    mode = 2
                    lineHeight = UIUtil.dip2px(this@ChooseSongDialog.context, 4.0).toFloat()
                    lineWidth = UIUtil.dip2px(this@ChooseSongDialog.context, 17.0).toFloat()
                    roundRadius = UIUtil.dip2px(this@ChooseSongDialog.context, 4.0).toFloat()
                    setColors(ContextCompat.getColor(context!!, R.color.color_9425FB))
                }
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return CustomPagerTitleView(this@ChooseSongDialog.context).apply {
                    text = tabTitles[index]
                    normalColor = ContextCompat.getColor(context!!, R.color.alpha60_white)
                    selectedColor = ContextCompat.getColor(context, R.color.white)
                    selectedTextSize = 18f
                    normalTextSize = 16f
                    // Tapping a title jumps the pager to that page.
                    setOnClickListener {
                        binding.viewPager.currentItem = index
                    }
                }
            }

            // Every tab has the same weight, so the two titles split the width evenly.
            override fun getTitleWeight(context: Context?, index: Int): Float = 1.0f
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    /**
     * Any result, even an empty one, hides the tab pages and shows the search container; a null or
     * empty list shows flEmpty instead of the list.
     */
    private fun onSearchResult(list: List<LiveMemberMusicEntity>?) {
        binding.containerSearchResult.show()
        binding.containerPop.invisible()

        if (list.isNullOrEmpty()) {
            binding.flEmpty.show()
            binding.recyclerView.gone()
            listData.clear()
        } else {
            listData.clear()
            binding.flEmpty.gone()
            binding.recyclerView.show()
            listData.addAll(list)
            // A full refresh is enough because listData is the adapter's own list.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Ignores results for other songs by comparing the wrapper's songCode with pendingSong's
     * songCode as a string. On a match, it looks up SongPlayListDialog in the activity's fragment
     * manager by its simple class name and adds the song if that dialog is open. It dismisses in
     * every matching case, including when an exception is thrown.
     */
    private fun onSongOperated(operate: SongOperateWrapper) {
        pendingSong?.run {
            if (operate.songCode == songCode.toString()) {
                try {
                    var fragment =
                        requireActivity().supportFragmentManager.findFragmentByTag(SongPlayListDialog::class.java.simpleName)
                    if (fragment is SongPlayListDialog) {
                        fragment.addSong(pendingSong!!)
                    }
                    dismiss()
                } catch (e: Exception) {
                    dismiss()
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Left empty; views are set up in setupView and initData.
     */
    override fun initView(savedInstanceState: Bundle?) {}

    companion object Factory {

        /**
         * Packs the arguments that initData reads back; clickItemDirectly is stored under the
         * guest-choose key and defaults to false.
         */
        fun newInstance(
            roomName: String, chooseId: String, uid: String, clickItemDirectly: Boolean = false
        ): ChooseSongDialog {
            val bundle = Bundle()
            bundle.putString("", chooseId)
            bundle.putString("key_target_user_id", uid)
            bundle.putString("key_room_name", roomName)
            bundle.putBoolean("key_guest_choose_free_song_direct", clickItemDirectly)
            val dialog = ChooseSongDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
