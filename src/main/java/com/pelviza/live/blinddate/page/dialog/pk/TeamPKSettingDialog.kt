/*
 * Shows a bottom dialog where the user sets up one of three contests for a live room: a single PK,
 * a red-versus-blue group PK, or an auction. initData reads the room name and asks
 * ViewModelLiveBase for setup data. The pkSetData observer then builds the duration rows, the
 * relation choices and the two avatar piles. Tab clicks set pkType, and member picks arrive on
 * MessageBus keys that overwrite pkMembers and the pile lists. The start buttons read the shared
 * fields (pkType, durations, price, relation, members), validate them and pass a
 * StartPkRequestBean to startPk. startPkSuccess then closes the dialog.
 */
package com.pelviza.live.blinddate.page.dialog.pk

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogTeamPkSettingBinding
import com.pelviza.live.blinddate.entity.AvatarPileBean
import com.pelviza.live.blinddate.entity.StartPkRequestBean
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.entity.live.PKSetDataBean
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import unnamed.DensityUtils
import unnamed.MessageBus
import unnamed.FlagUtils
import com.blankj.utilcode.util.KeyboardUtils
import unnamed.Logger
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.gone
import unnamed.click
import unnamed.EditTextUtils
import unnamed.show

class TeamPKSettingDialog :
    CommonDialogFragment<DialogTeamPkSettingBinding, ViewModelLiveBase>() {

    companion object {

        /**
         * Stores the room name and room type in the arguments under the keys that initData reads
         * back, so the values are kept when the fragment is recreated.
         */
        fun newInstance(
            roomName: String,
            liveRoomType: String
        ): TeamPKSettingDialog {
            val dialog = TeamPKSettingDialog()
            dialog.arguments = Bundle().apply {
                putString("key_live_Room_name", roomName)
                putString("key_live_room_type", liveRoomType)
            }
            return dialog
        }
    }

    override fun createViewModel() = ViewModelProvider(this)[ViewModelLiveBase::class.java]

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogTeamPkSettingBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Touches outside the dialog do not dismiss it, so a half-finished setup is not lost by a
     * stray tap.
     */
    override fun isCancelableOutside() = false

    override fun initDialogStyle() {
        setGravityBottom()
    }

    /**
     * Minutes chosen for a PK. It stays 0 until bindPkTimes selects a preset or the custom input
     * is filled in, and 0 makes tvStartPk do nothing.
     */
    private var pkDuration = 0

    private var auctionDuration = 0

    private val pkTitles = arrayListOf<String>()

    private val pkRules = arrayListOf<String>()

    private var roomName = ""

    private var roomType = ""

    /**
     * Preset values from the server followed by a -1 sentinel, which marks the custom-input row.
     * The same layout is used for auctionTimeOptions.
     */
    private val pkTimeOptions: ArrayList<Int> = arrayListOf()

    private val auctionTimeOptions: ArrayList<Int> = arrayListOf()

    /**
     * Members handed to SelectPKMemberDialog. In PK modes it holds red members then blue members;
     * in auction mode it holds at most the one chosen guest.
     */
    private val pkMembers = arrayListOf<PKMemberItem>()

    private var redAvatars = arrayListOf<AvatarPileBean>()

    private var blueAvatars = arrayListOf<AvatarPileBean>()

    /**
     * One of "SINGLE", "GROUP" or "AUCTION". The default matches tab 0, and the value is used
     * directly as the request's pkType.
     */
    private var pkType = "SINGLE"

    private var auctionRelation = ""

    /**
     * Starting rose price for an auction, kept between minAuctionPrice and maxAuctionPrice by the
     * price field's text watcher.
     */
    private var auctionPrice = 10

    private val maxAuctionPrice = 99999

    private val minAuctionPrice = 1

    private var relationText = ""

    private var auctionUserId = ""

    /**
     * Fills the tab titles and rule texts in the same index order that initNavigator's click
     * handler relies on, and only then validates the arguments.
     */
    override fun initData() {
        setDialogHeight(DensityUtils.dp2px(600f).toInt())
        pkTitles.apply {
            add(getString(R.string.text_title_sing_pk))
            add(getString(R.string.text_title_multi_pk))
            add(getString(R.string.text_title_auction_pk))
        }
        pkRules.apply {
            add(getString(R.string.pk_setting_rule_single))
            add(getString(R.string.pk_setting_rule_multi))
            add(getString(R.string.pk_setting_rule_auction))
        }
        // A missing arguments bundle or an empty room name dismisses the dialog and returns early,
        // so no setup request is made without a room.
        arguments?.run {
            roomName = getString("key_live_Room_name", "")
            roomType = getString("key_live_room_type", "")
            if (roomName.isEmpty()) {
                dismiss()
                return
            }
        } ?: run {
            dismiss()
            return
        }
        // The setup request goes out before the navigator is built. Its answer comes back
        // asynchronously through the pkSetData observer.
        binding?.run {
            mViewModel?.requestPkSetData(roomName)
            initNavigator()
        }
    }

    override fun initObserver() {
        mViewModel?.run {
            // Closing the dialog is the only reaction to a successful start; no field is reset
            // here.
            this.startPkSuccess.observe(this@TeamPKSettingDialog) {
                dismiss()
            }
            this.pkSetData.observe(this@TeamPKSettingDialog) {
                onPkSetData(it)
            }
            // A member-list pick replaces all PK members. Items are split by pkUserGroup, red
            // first then blue, and items with any other group value are dropped. For example,
            // [blue A, red B] becomes pkMembers [B, A], with B on the red pile and A on the blue
            // pile.
            MessageBus.get<ArrayList<PKMemberItem>>("key_bus_select_pk_member_list")
                .observe(this@TeamPKSettingDialog) { intentList ->
                    val redMembers = intentList.filter { item -> item.pkUserGroup == "REDGROUP" }
                    val blueMembers = intentList.filter { item -> item.pkUserGroup == "BLUEGROUP" }
                    pkMembers.clear()
                    pkMembers.addAll(redMembers)
                    setGroupAvatars(redMembers, "REDGROUP")
                    pkMembers.addAll(blueMembers)
                    setGroupAvatars(blueMembers, "BLUEGROUP")
                }
            // An auction-guest pick replaces pkMembers with that single guest and fills the head
            // view. Mystery users get a substitute name and avatar from FlagUtils.
            MessageBus.get<PKMemberItem>("KEY_BUS_select_auction_guest")
                .observe(this@TeamPKSettingDialog) { item ->
                    if (item != null && item.userId.isNotEmpty()) {
                        pkMembers.clear()
                        pkMembers.add(item)
                        auctionUserId = item.userId
                        binding.ivEditAuctionUser.show()
                        if (FlagUtils.isMysteryMan(item.mysteryMan)) {
                            binding.tvNickName.text =
                                FlagUtils.getMysteryManName(item.mysteryMan)
                            binding.headView.setHeadUrl(FlagUtils.getMysteryAvatar(item.mysteryMan))
                        } else {
                            binding.tvNickName.text = item.nickName
                            if (item.avatarUrl.isNotEmpty()) {
                                binding.headView.setHeadUrl(item.avatarUrl)
                            } else {
                                binding.headView.setHeadUrl(R.drawable.avatar_default)
                            }
                        }

                    } else {
                        // A null item or an empty userId clears the guest, so tvStartAuction will
                        // reject the start until a guest is picked again.
                        auctionUserId = ""
                        binding.ivEditAuctionUser.gone()
                        binding.tvNickName.text = ""
                        binding.headView.setHeadUrl(R.drawable.avatar_add)
                    }
                }
        }
    }

    /**
     * Rebuilds every server-driven part of the form. The relation names are also joined into
     * relationText, which the copy button puts on the clipboard.
     */
    private fun onPkSetData(bean: PKSetDataBean) {
        relationText = bean.relationList.joinToString("、")
        bindPkTimes(bean)
        bindAuctionTimes(bean)
        bindRelationList(bean.relationList)
        // Writes the current auctionPrice (10 on first load) into the field, so the field and the
        // stored value start out equal.
        EditTextUtils.setText(binding.etAuctionPrice, auctionPrice.toString())
        val redGroup = bean.redGroup
        val blueGroup = bean.blueGroup
        // In auction mode pkMembers holds the chosen guest, so a late or repeated setup response
        // must not overwrite it with the group lists.
        if (pkType != "AUCTION") {
            pkMembers.clear()
            pkMembers.addAll(redGroup)
            pkMembers.addAll(blueGroup)
        }
        // An empty group gets a single null entry with flag 1, the same list that setGroupAvatars
        // builds for an empty member list.
        if (redGroup.isEmpty()) {
            binding.pileViewRed.setEditAvatars(arrayListOf(AvatarPileBean("REDGROUP", null, 1)))
        } else {
            setGroupAvatars(redGroup, "REDGROUP")
        }
        if (blueGroup.isEmpty()) {
            binding.pileViewBlue.setEditAvatars(arrayListOf(AvatarPileBean("BLUEGROUP", null, 1)))
        } else {
            setGroupAvatars(blueGroup, "BLUEGROUP")
        }
    }

    /**
     * Rebuilds one pile's backing list and pushes it to its view. Each member becomes an entry
     * with flag 0, followed by one null entry with flag 2. For example, two red members give
     * [m1/0, m2/0, null/2]. Any group string other than the two known ones changes nothing.
     */
    private fun setGroupAvatars(
        members: List<PKMemberItem>, group: String
    ) {
        if (group == "BLUEGROUP") {
            blueAvatars.clear()
            if (members.isNotEmpty()) {
                for (member in members) {
                    blueAvatars.add(AvatarPileBean("BLUEGROUP", member, 0))
                }
                blueAvatars.add(AvatarPileBean("BLUEGROUP", null, 2))
            } else {
                blueAvatars.add(AvatarPileBean("BLUEGROUP", null, 1))
            }
            binding.pileViewBlue.setEditAvatars(blueAvatars)
        } else if (group == "REDGROUP") {
            redAvatars.clear()
            if (members.isNotEmpty()) {
                for (member in members) {
                    redAvatars.add(AvatarPileBean("REDGROUP", member, 0))
                }
                redAvatars.add(AvatarPileBean("REDGROUP", null, 2))
            } else {
                redAvatars.add(AvatarPileBean("REDGROUP", null, 1))
            }
            binding.pileViewRed.setEditAvatars(redAvatars)
        }

    }

    /**
     * Every handler below reads the fields that the observers and option rows keep up to date;
     * none of them fetches fresh data.
     */
    override fun initListener() {
        binding?.run {
            // Copies only when relation data has arrived. Any exception from the clipboard service
            // is swallowed, and no toast is shown then.
            ivCopyRelation.click {
                try {
                    if (relationText.isNotEmpty()) {
                        val clipboard =
                            mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText(relationText, relationText)
                        clipboard.setPrimaryClip(clip)
                        ToastUtils2.show(message = "复制成功!")
                    }
                } catch (_: Exception) {
                }

            }
            // Clamps the auction price as it is typed. Empty or non-digit text leaves auctionPrice
            // unchanged.
            etAuctionPrice.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) return
                    val source = s.toString()
                    if (TextUtils.isDigitsOnly(source)) {
                        // Digits too large for an Int come back as null and are treated as
                        // Int.MAX_VALUE. For example, "12345678901" falls into the maximum branch
                        // and becomes 99999.
                        val value = source.toIntOrNull() ?: Int.MAX_VALUE
                        when {
                            value > maxAuctionPrice -> {
                                auctionPrice = maxAuctionPrice
                                EditTextUtils.setText(etAuctionPrice, maxAuctionPrice.toString())
                                ToastUtils2.show(message = "玫瑰底价超过最大阈值，已自动调整为最大值")
                            }

                            value < minAuctionPrice -> {
                                auctionPrice = minAuctionPrice
                                EditTextUtils.setText(etAuctionPrice, minAuctionPrice.toString())
                                ToastUtils2.show(message = "玫瑰底价最少为1玫瑰")
                            }

                            else -> auctionPrice = value
                        }
                    }
                }
            })
            // Only the GROUP and SINGLE modes are handled here; in AUCTION mode this button does
            // nothing. A zero pkDuration returns silently in both modes.
            tvStartPk.click {
                if (pkType == "GROUP") {
                    if (pkDuration == 0) {
                        return@click
                    }
                    // Filtering on the item's group skips the null placeholder entries (flag 1 or
                    // 2), which is what keeps the non-null assertion on item from failing.
                    val blueUsers = blueAvatars
                        .filter { it.item?.pkUserGroup == "BLUEGROUP" }
                        .map { it.item!!.userId }
                    val redUsers = redAvatars.filter { it.item?.pkUserGroup == "REDGROUP" }
                        .map { it.item!!.userId }
                    if (blueUsers.isEmpty() || redUsers.isEmpty()) {
                        ToastUtils2.show(message = "红方和蓝方都至少包含一个成员")
                    } else {
                        val bean = StartPkRequestBean(
                            blueUsers,
                            pkDuration.toString(),
                            pkType,
                            redUsers,
                            roomName
                        )
                        mViewModel!!.startPk(bean)
                    }
                } else if (pkType == "SINGLE") {
                    if (pkDuration == 0) {
                        return@click
                    }
                    val bean = StartPkRequestBean(
                        roomName = roomName,
                        duration = pkDuration.toString(),
                        pkType = pkType,
                    )
                    mViewModel!!.startPk(bean)
                }
            }
            // The checks run in a fixed order (relation, then duration, then guest), and only the
            // first missing value is reported in a toast.
            tvStartAuction.click {
                Logger.debug(
                    TAG,
                    "relation=$auctionRelation" +
                            " mAuctionPrice=$auctionPrice " +
                            "duration=$auctionDuration " +
                            "member=$auctionUserId " +
                            " mPKType=$pkType"
                )
                KeyboardUtils.hideSoftInput(requireActivity())
                if (auctionRelation.isEmpty()) {
                    ToastUtils2.show(message = "请选择拍卖关系")
                    return@click
                }

                if (auctionDuration == 0) {
                    ToastUtils2.show(message = "请选择拍卖时效")
                    return@click
                }
                if (auctionUserId.isEmpty()) {
                    ToastUtils2.show(message = "请选择拍卖嘉宾")
                    return@click
                }
                // The auctioned guest is sent as a one-element list, and the price and duration
                // are sent as strings.
                val bean = StartPkRequestBean(
                    roomName = roomName,
                    duration = auctionDuration.toString(),
                    pkType = pkType,
                    auctionedUserId = arrayListOf(auctionUserId),
                    relation = auctionRelation,
                    startingPrice = auctionPrice.toString(),
                )
                mViewModel!!.startPk(bean)
            }
            // Opens the member picker for the red side and passes the current pkMembers so it can
            // show the present choice. Picks made there update this dialog through the MessageBus
            // listeners in initObserver.
            pileViewRed.click {
                val dialog = SelectPKMemberDialog.newInstance(
                    roomName,
                    roomType,
                    "REDGROUP",
                    pkMembers
                )
                dialog.show(childFragmentManager)
            }
            pileViewBlue.click {
                val dialog = SelectPKMemberDialog.newInstance(
                    roomName,
                    roomType,
                    "BLUEGROUP",
                    pkMembers
                )
                dialog.show(childFragmentManager)
            }
            // The head view and the edit icon open the same auction-mode picker.
            headView.click {
                val dialog = SelectPKMemberDialog.newInstance(
                    roomName,
                    roomType,
                    "AUCTION",
                    pkMembers
                )
                dialog.show(childFragmentManager)
            }
            ivEditAuctionUser.click {
                val dialog = SelectPKMemberDialog.newInstance(
                    roomName,
                    roomType,
                    "AUCTION",
                    pkMembers
                )
                dialog.show(childFragmentManager)
            }
        }
    }

    /**
     * Builds the three-tab mode switcher, one tab for each entry in pkTitles, and attaches it to
     * indicatorView.
     */
    private fun initNavigator() {
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = pkTitles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The indicator is a 32dp-tall line with a radius of half its height (16dp), which
                // draws it as a pill behind the selected title.
                val lineHeight = DensityUtils.dp2px(32f)
                indicator.run {
                    setLineHeight(lineHeight - 2 * 0f)
                    setRoundRadius((lineHeight - 2 * 0f) / 2f)
                    setYOffset(
                        0f
                    )
                    this.setColors(Color.parseColor("#E69200"))
                }

                return indicator
            }

            // Each title handles its own click. It moves the indicator, shows the rule text for
            // that index, and then switches pkType and the visible pages.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = ClipPagerTitleView(context)
                titleView.text = pkTitles[index]
                titleView.setTextColor(Color.parseColor("#AF7F30"))
                titleView.setClipColor(Color.WHITE)
                titleView.click {
                    commonNavigator.onPageSelected(index)
                    commonNavigator.notifyDataSetChanged()
                    if (index < pkRules.size) binding.tvPkDesc.text = pkRules[index]
                    // Tab indices follow the order of pkTitles and pkRules: 0 is SINGLE, 1 is
                    // GROUP, 2 is AUCTION. Entering the auction tab clears pkMembers so members
                    // picked under another mode are not handed to the picker. Entering the group
                    // tab rebuilds pkMembers from the red and blue piles.
                    if (index == 1) {
                        pkMembers.clear()
                        pkMembers.addAll(redAvatars.mapNotNull { it.item })
                        pkMembers.addAll(blueAvatars.mapNotNull { it.item })
                        binding.containerPKPage.show()
                        binding.containerAuctionPage.gone()
                        pkType = "GROUP"
                        binding.textPkMemberTitle.show()
                        binding.containerMembers.show()

                    } else if (index == 0) {
                        binding.containerPKPage.show()
                        binding.containerAuctionPage.gone()
                        pkType = "SINGLE"
                        binding.textPkMemberTitle.gone()
                        binding.containerMembers.gone()
                    } else if (index == 2) {
                        pkMembers.clear()
                        pkType = "AUCTION"
                        binding.containerPKPage.gone()
                        binding.containerAuctionPage.show()
                    }
                }
                return titleView
            }

        }
        binding.indicatorView.setBackgroundResource(R.drawable.shape_solid_f7ead6_round_16)
        binding.indicatorView.setNavigator(commonNavigator)
    }

    /**
     * 初始化竞拍关系
     */
    private fun bindRelationList(relations: List<String>) {
        // Clears old relation rows first, so a repeated setup response does not pile up duplicate
        // choices.
        binding.containerAuctionRelation.removeAllViews()
        for ((i, relation) in relations.withIndex()) {
            val itemView = layoutInflater.inflate(
                R.layout.item_select_pk_time,
                binding.containerAuctionRelation,
                false
            )
            itemView.findViewById<TextView>(R.id.tvTime)
                .text = relation
            binding.containerAuctionRelation.addView(itemView)
            // The first relation is preselected, so auctionRelation is set whenever the list is
            // not empty. With an empty list it keeps its earlier value, which starts out as "".
            if (i == 0) {
                itemView.isSelected = true
                auctionRelation = relation
            } else {
                itemView.isSelected = false
            }
            // Deselects every sibling before selecting the clicked row, which keeps at most one
            // relation selected.
            itemView.click {
                KeyboardUtils.hideSoftInput(requireActivity())
                val childCount = binding.containerAuctionRelation.childCount
                for (index in 0 until childCount) {
                    binding.containerAuctionRelation.getChildAt(index).isSelected = false
                }
                itemView.isSelected = true
                auctionRelation = relation
            }
        }
    }

    /**
     * 初始化拍卖时间相关
     */
    private fun bindAuctionTimes(bean: PKSetDataBean) {
        // Builds the auction duration row from the server's day values followed by a custom input.
        // With no presets, auctionDuration keeps its earlier value (0 at first) until the input is
        // used.
        val specificationArray = bean.auctionTimes
        binding.containerAuctionDuration.removeAllViews()
        auctionTimeOptions.clear()
        if (specificationArray.isNotEmpty()) {
            auctionTimeOptions.addAll(specificationArray)
        }
        // The -1 sentinel puts the custom input after every preset.
        auctionTimeOptions.add(-1)
        for ((i, specification) in auctionTimeOptions.withIndex()) {
            if (specification == -1) {
                val inputView =
                    layoutInflater.inflate(
                        R.layout.item_select_pk_time_input,
                        binding.containerAuctionDuration,
                        false
                    )
                val input = inputView.findViewById<EditText>(R.id.etInput)
                input.hint = "自定义"
                binding.containerAuctionDuration.addView(inputView)
                input.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {
                    override fun afterTextChanged(s: Editable?) {
                        // Emptying the input does nothing here, so the last typed or chosen
                        // duration is kept.
                        s?.let {
                            if (it.toString().isNotEmpty()) {
                                val childCount =
                                    binding.containerAuctionDuration.childCount
                                for (index in 0 until childCount) {
                                    binding.containerAuctionDuration.getChildAt(index).isSelected =
                                        false
                                }
                                // The text is converted with toInt and the result is clamped to
                                // 1..30 days. For example, "45" shows a toast, becomes "30" and
                                // sets auctionDuration to 30.
                                val data = it.toString().toInt()
                                if (data <= 0) {
                                    ToastUtils2.show(message = "时间必须大于0")
                                    // setText fires this watcher again. The second pass sees "1"
                                    // or "30", which is in range, so it stores the value and
                                    // stops.
                                    input.setText(1.toString())
                                    input.setSelection(1.toString().length)
                                    auctionDuration = 1
                                } else if (data > 30) {
                                    ToastUtils2.show(message = "时间最长为30天")
                                    input.setText(30.toString())
                                    input.setSelection(30.toString().length)
                                    auctionDuration = 30
                                } else {
                                    auctionDuration = data
                                }
                                // The custom row is marked selected after all rows were cleared
                                // above, so presets and the input are never selected together.
                                inputView.isSelected = true
                            }
                        }
                    }
                })
            } else {
                val itemView =
                    layoutInflater.inflate(
                        R.layout.item_select_pk_time,
                        binding.containerAuctionDuration,
                        false
                    )
                itemView.findViewById<TextView>(R.id.tvTime)
                    .text = "${specification}天"
                binding.containerAuctionDuration.addView(itemView)
                // The first preset starts selected and its value becomes the default auction
                // duration.
                if (i == 0) {
                    itemView.isSelected = true
                    auctionDuration = specification
                } else {
                    itemView.isSelected = false
                }
                // A preset click clears focus from any child that is itself an EditText, deselects
                // all rows and takes this preset's day count.
                itemView.click {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    val childCount = binding.containerAuctionDuration.childCount
                    for (index in 0 until childCount) {
                        binding.containerAuctionDuration.getChildAt(index).also {
                            if (it is EditText) {
                                it.clearFocus()
                            }
                            it.isSelected = false
                        }
                    }
                    itemView.isSelected = true
                    auctionDuration = specification
                }
            }
        }
    }

    /**
     * 初始化PK时间相关
     */
    private fun bindPkTimes(bean: PKSetDataBean) {
        // Same layout as bindAuctionTimes, but the values are minutes capped at 99. A preset above
        // 99 is labelled as unlimited time and is sent unchanged when chosen.
        val specificationArray = bean.times
        binding.containerPkTime.removeAllViews()
        pkTimeOptions.clear()
        if (specificationArray.isNotEmpty()) {
            pkTimeOptions.addAll(specificationArray)
        }
        pkTimeOptions.add(-1)
        for ((i, specification) in pkTimeOptions.withIndex()) {
            if (specification == -1) {
                val inputView =
                    layoutInflater.inflate(
                        R.layout.item_select_pk_time_input,
                        binding.containerPkTime,
                        false
                    )
                val input = inputView.findViewById<EditText>(R.id.etInput)
                input.hint = "自定义"
                binding.containerPkTime.addView(inputView)
                input.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {
                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            if (it.toString().isNotEmpty()) {
                                val childCount =
                                    binding.containerPkTime.childCount
                                for (index in 0 until childCount) {
                                    binding.containerPkTime.getChildAt(index).isSelected = false
                                }
                                // Non-digit text, such as a lone "-", leaves the let block with
                                // nothing stored. Digits too large for an Int become Int.MAX_VALUE
                                // and are clamped to 99.
                                val data = it.toString().toIntOrNull()
                                    ?: if (TextUtils.isDigitsOnly(it)) Int.MAX_VALUE else return@let
                                if (data <= 0) {
                                    ToastUtils2.show(message = "时间必须大于0")
                                    input.setText(1.toString())
                                    input.setSelection(1.toString().length)
                                    pkDuration = 1
                                } else if (data > 99) {
                                    ToastUtils2.show(message = "时间必须小于99分钟")
                                    input.setText(99.toString())
                                    input.setSelection(99.toString().length)
                                    pkDuration = 99
                                } else {
                                    pkDuration = data
                                }
                                inputView.isSelected = true
                            }
                        }
                    }
                })
            } else {
                val itemView =
                    layoutInflater.inflate(
                        R.layout.item_select_pk_time,
                        binding.containerPkTime,
                        false
                    )
                val tvView = itemView.findViewById<TextView>(R.id.tvTime)
                // The "unlimited" label applies only to presets; typed values can never go past
                // 99.
                if (specification > 99) {
                    tvView.text = "无限时间"
                } else {
                    tvView.text = "${specification}分钟"
                }
                binding.containerPkTime.addView(itemView)
                // The first preset becomes the default pkDuration, so the start button works
                // without the user touching this row.
                if (i == 0) {
                    itemView.isSelected = true
                    pkDuration = specification
                } else {
                    itemView.isSelected = false
                }
                // A click deselects every row, clearing focus on EditText children, then selects
                // this preset and stores its minutes.
                itemView.click {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    val childCount = binding.containerPkTime.childCount
                    for (index in 0 until childCount) {
                        binding.containerPkTime.getChildAt(index).also {
                            if (it is EditText) {
                                it.clearFocus()
                            }
                            it.isSelected = false
                        }
                    }
                    itemView.isSelected = true
                    pkDuration = specification
                }
            }
        }
    }

}
