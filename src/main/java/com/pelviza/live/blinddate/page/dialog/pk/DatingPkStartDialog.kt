/*
 * Bottom sheet where a host starts a PK. It shows friend and recommended tabs, searches for a user
 * by id to invite, starts a random PK, switches whether PK invites are accepted, and opens the PK
 * history. initData reads the newInstance arguments and builds the tabs, the indicator and the
 * search list; initListeners sends UI actions to ViewModelLiveBase calls; observeViewModel reacts
 * to their results. A valid search hit replaces the tab pager with the search list, and clearing
 * the text brings the tabs back. Invite success and random PK are posted through MessageBus before
 * the dialog closes.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogDatingPkStartBinding
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.entity.type.PkAction
import com.pelviza.live.blinddate.page.live.BaseLiveDatingActivity
import com.pelviza.live.blinddate.page.live.DatingPkFriListFragment
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import com.pelviza.live.lib.common.widget.adapter.FragmentPagerAdapter
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.EditTextUtils
import com.pelviza.live.lib.common.widget.magicindicator.buildins.UIUtil
import com.blankj.utilcode.util.KeyboardUtils
import unnamed.MessageBus
import com.pelviza.live.lib.common.widget.magicindicator.ViewPagerHelper
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.StringFormatUtil
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.ToastUtils2
import unnamed.gone
import unnamed.click
import unnamed.show

//PK和好友
class DatingPkStartDialog :
    CommonDialogFragment<DialogDatingPkStartBinding, ViewModelLiveBase>() {

    /**
     * Titles and fragments are index-aligned: entry i of each list forms tab i, and the navigator
     * adapter takes its count from tabTitles.size.
     */
    private val tabTitles: MutableList<String> = mutableListOf()
    private val tabFragments = ArrayList<Fragment>()
    /**
     * Holds at most one entry, because the search observer clears it and then adds only a hit that
     * passes its checks.
     */
    private val searchResults = ArrayList<RoomListDataBean>()
    private var pkListAdapter: SearhPkListAdapter? = null
    /**
     * Assigned in initIndicator and read by the text watcher when it restores the tabs.
     */
    private lateinit var indicatorView: MagicIndicator

    private var roomName = ""
    private var isAcceptPkInvite: Boolean? = true

    companion object {
        /**
         * Stores both values under the keys that initData reads back; an empty roomName makes the
         * dialog dismiss itself there.
         */
        fun newInstance(roomName: String, isAcceptPkInvite: Boolean): DatingPkStartDialog {
            return DatingPkStartDialog().apply {
                val args = Bundle().apply {
                    putString("roomName", roomName)
                    putBoolean("isAcceptPkInvite", isAcceptPkInvite)
                }
                arguments = args
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogDatingPkStartBinding {
        return DialogDatingPkStartBinding.inflate(inflater)
    }

    override fun isFullScreen() = false

    override fun initLayout() = setupWindow()

    override fun initData() {
        // Anchors the window to the bottom at full screen width with a fixed height of 580dp.
        setWindowLayout(
            Gravity.BOTTOM,
            getScreenWidth(),
            DensityUtils.dp2px(580f).toInt()
        )
        // Every request below sends roomName, so an empty value closes the dialog before any tab
        // is built.
        roomName = arguments?.getString("roomName") ?: ""
        if (roomName.isEmpty()) {
            dismiss()
            return
        }
        // Bundle.getBoolean returns false when the key is absent, so a missing flag shows the
        // switch as off. isSelected mirrors the drawable, and the switch click handler tests
        // isSelected.
        isAcceptPkInvite = arguments?.getBoolean("isAcceptPkInvite")
        if (isAcceptPkInvite == true) {
            binding.ivSwtichPk.setImageResource(R.drawable.ic_dating_pk_on)
            binding.ivSwtichPk.isSelected = true
        } else {
            binding.ivSwtichPk.setImageResource(R.drawable.ic_dating_pk_close)
            binding.ivSwtichPk.isSelected = false
        }
        tabTitles.clear()
        tabTitles.add(getString(R.string.friend_list))
        tabTitles.add(getString(R.string.recommended_for_you))
        // The first argument pairs with the title at the same index: type 1 sits under friend_list
        // and type 2 under recommended_for_you.
        tabFragments.add(DatingPkFriListFragment.newInstance(1, roomName))
        tabFragments.add(DatingPkFriListFragment.newInstance(2, roomName))
        binding.viewPager.adapter = FragmentPagerAdapter(
            childFragmentManager,
            tabFragments
        )
        // A limit of 2 keeps both tab pages attached while the user switches between them.
        binding.viewPager.offscreenPageLimit = 2
        initIndicator()
        val llManager: LinearLayoutManager = LinearLayoutManager(
            binding.recyclerViewSearch.context,
            RecyclerView.VERTICAL, false
        )
        binding.recyclerViewSearch.layoutManager = llManager
        pkListAdapter = SearhPkListAdapter(binding.recyclerViewSearch.context, searchResults)
        binding.recyclerViewSearch.adapter = pkListAdapter
    }

    override fun initListeners() {
        binding.ivDismiss.click {
            dismiss()
        }
        // Only the keyboard's search action is consumed; any other action returns false, so the
        // EditText handles it as usual.
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.etSearch.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {
            override fun afterTextChanged(editable: Editable?) {
                editable ?: return
                // Whitespace-only input counts as empty. Typing shows the clear button but leaves
                // the tabs visible, because only a valid search result hides them.
                if (editable.toString().trim().isNotEmpty()) {
                    binding.ivClear.show()
                    binding.tvSearch.gone()
                } else {
                    binding.ivClear.gone()
                    binding.recyclerViewSearch.gone()
                    //恢复路线
                    binding.tvSearch.show()
                    indicatorView.show()
                    binding.viewPager.show()
                }
            }
        })
        // Setting empty text fires afterTextChanged above, which restores the tabs; the field
        // keeps focus for a new id.
        binding.ivClear.click {
            binding.etSearch.setText("")
            binding.etSearch.requestFocus()
        }
        // pkListAdapter is created in initData, and while it is null this registration is skipped.
        // The bounds check ignores clicks whose position no longer exists in searchResults.
        pkListAdapter?.setOnItemChildClickListener { _, view, position ->
            if (searchResults.isNotEmpty() && position < searchResults.size) {
                when (view.id) {
                    R.id.tvInvitePk -> {
                        viewModel?.invitePk(searchResults[position].userId, roomName, PkAction.STARTPK,"0")
                    }
                }
            }
        }
        binding.ivRandomPk.click{
            // A random PK sends an empty user id and only the room.
            viewModel?.randomPk("",roomName, PkAction.RANDOMPK,"0")
        }
        binding.ivSwtichPk.click {
            // Turning the switch off needs confirmation, then updates the icon at once and calls
            // switchPk with "0". Turning it on calls switchPk with "1" and leaves the icon update
            // to the pkSwitchChanged observer.
            if (binding.ivSwtichPk.isSelected) {
                DialogHelper.showConfirmDialog(
                    mContext,
                    content = "关闭后本场直播将不再接受来自其他主播的PK邀请消息",
                    title = "确定关闭PK模式？"
                ) {
                    binding.ivSwtichPk.setImageResource(R.drawable.ic_dating_pk_close)
                    binding.ivSwtichPk.isSelected = false
                    viewModel?.switchPk(roomName,"0")
                }
            } else {
                viewModel?.switchPk(roomName,"1")
            }
        }
        binding.ivPkHis.click {
            DatingPkHisLisDialog.newInstance(roomName)
                .show(childFragmentManager)
        }
    }

    private fun performSearch() {
        // An empty field shows a toast and sends nothing; otherwise the keyboard is hidden before
        // the search request is sent.
        val searchId = EditTextUtils.getText(binding.etSearch)
        if (searchId.isNullOrEmpty()) {
            ToastUtils2.show(getString(R.string.text_input_search_id))
            return
        }
        KeyboardUtils.hideSoftInput(binding.etSearch)
        viewModel?.search(searchId)
    }

    override fun createViewModel(): ViewModelLiveBase =
        ViewModelProvider(this).get(ViewModelLiveBase::class.java)

    override fun observeViewModel() {
        viewModel?.searchResult()?.observe(this) {
            // Each result replaces the previous one. A hit counts only if userId is non-empty and
            // not 10001, and sex is non-empty and not "0". Then the indicator and pager are hidden
            // and the one-row list is shown. Otherwise the now empty list is refreshed and a toast
            // reports that the user does not exist, and the visible views stay as they are.
            searchResults.clear()
            if (!it.userId.isNullOrEmpty() && it.userId != "10001" && !it.sex.isNullOrEmpty() && it.sex != "0") {
                binding.indicatorView.gone()
                binding.viewPager.gone()
                binding.recyclerViewSearch.show()
                searchResults.add(it)
                pkListAdapter?.notifyDataSetChanged()
            } else {
                pkListAdapter?.notifyDataSetChanged()
                ToastUtils2.show(getString(R.string.text_user_not_exist))
            }
        }
        viewModel?.inviteSuccess()?.observe(this) {
            // The payload is posted under this key for any listener, then the dialog closes.
            MessageBus.get("KEY_INVITE_DATING_PK_SUCCESS").post(it)
            dismiss()
        }
        // "1" means on and any other value means off; the state is also written to
        // BaseLiveDatingActivity.pkSwitchState.
        viewModel?.pkSwitchChanged()?.observe(this) {
            if (it == "1") {
                binding.ivSwtichPk.setImageResource(R.drawable.ic_dating_pk_on)
                binding.ivSwtichPk.isSelected = true
                BaseLiveDatingActivity.pkSwitchState = true
            } else {
                binding.ivSwtichPk.setImageResource(R.drawable.ic_dating_pk_close)
                binding.ivSwtichPk.isSelected = false
                BaseLiveDatingActivity.pkSwitchState = false
            }
        }
        viewModel?.randomPkAction()?.observe(this){
            // Only RANDOMPK is forwarded and closes the dialog; any other action leaves the dialog
            // open.
            if(it == PkAction.RANDOMPK){
                MessageBus.get("KEY_INVITE_DATING_PK_RANDOM").post(it)
                dismiss()
            }
        }
    }

    /**
     * Builds the tab strip from tabTitles and binds it to the pager, so it runs after tabTitles is
     * filled and the pager adapter is set.
     */
    fun initIndicator() {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = 2
                    // The line is 20dp wide and 4dp tall with 2dp corners, drawn in the same color
                    // as the selected title.
                    lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                    lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    setColors(ContextCompat.getColor(context, R.color.color_FE49A2))
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CustomPagerTitleView(context)
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333))
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_FE49A2))
                simplePagerTitleView.selectedTextSize = 16f
                simplePagerTitleView.setTypeface(null, Typeface.BOLD)
                simplePagerTitleView.setNormalTextSize(16f)
                // Tapping a title selects the matching page; ViewPagerHelper.bind below keeps the
                // indicator in step as the pager scrolls.
                simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = index }
                return simplePagerTitleView
            }

            // Equal weights split the strip width evenly among the tabs.
            override fun getTitleWeight(context: Context, index: Int): Float {
                return 1f
            }
        }
        indicatorView = binding.indicatorView
        indicatorView.navigator = commonNavigator
        ViewPagerHelper.bind(indicatorView, binding.viewPager)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {}

}
