/*
 * Shows the room-card exchange screen. It loads exchange rules through the wallet view model,
 * builds tappable options for the three-card and seven-card groups, and exchanges the chosen
 * option. setupViews starts the first load, and observeData routes loadFinished,
 * roomCardExchangeRules and roomCardExchangeSuccess to their handlers. A successful exchange
 * reloads the rules. Tapping an option stores its id and type, and the exchange button checks
 * these before calling exchangeRoomCard. Leaving by back posts a MessageBus message before
 * closing.
 */
package com.pelviza.live.blinddate.page.mine

import android.graphics.Paint
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityRoomCardExchangeBinding
import com.pelviza.live.blinddate.entity.mine.RoomCardExchangeBean
import com.pelviza.live.blinddate.entity.mine.RoomCardExchangeItem
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.blinddate.widget.view.FlowLayout
import unnamed.ActivityNavigator
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.MessageBus
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

class RoomCardExchangeActivity : CommonActivity<ActivityRoomCardExchangeBinding, ViewModelWallet>(
    bindingFactory = RoomCardBindingInflater
) {

    /**
     * Empty while nothing is picked; otherwise THREEROOMCARD or SEVENROOMCARD, set only in
     * onCardOptionClick.
     */
    private var selectedCardType = ""

    /**
     * 0 means no option is selected; the exchange button needs it nonzero together with a nonempty
     * type.
     */
    private var selectedCardId = 0

    /**
     * Copied from the last loaded rules; when empty, the more link is hidden and its click does
     * nothing.
     */
    private var activityUrl = ""

    fun onExchangeListClick(view: View) {
        ActivityNavigator.start(activity = this, targetClass = RoomCardExchangeListActivity::class.java)
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Swipe-refresh reload, without the loading indicator that the first load in setupViews asks
     * for.
     */
    fun onRefresh() {
        loadCards(showLoading = false)
    }

    /**
     * Stops the refresh spinner whatever the result, including null or false.
     */
    fun onCardsRefreshed(success: Boolean?) {
        if (mBinding.swipeRefreshView.isRefreshing) {
            mBinding.swipeRefreshView.isRefreshing = false
        }
    }

    override fun createViewModel(): ViewModelWallet {
        return ViewModelProvider(this).get(ViewModelWallet::class.java)
    }

    /**
     * The subtitle opens the exchange record list, and the back icon goes through onBackPressed
     * like the back key.
     */
    override fun configureBar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_live_exchange))
        builder.setSubTitle(getString(R.string.page_sub_title_exchange_record))
        builder.setOnSubTitleClick(onSubTitleClick = this::onExchangeListClick)
        builder.setOnBackIconClick(onBackIconClick = this::onBackClick)
        return builder
    }

    override fun bindListeners() {
        mBinding.swipeRefreshView.setOnRefreshListener(this::onRefresh)
        ViewUtils.click(view = this.mBinding.tvExchange) {
            // Both values must be set, e.g. cardId 12 with SEVENROOMCARD; right after loading they
            // are empty and 0, so the toast shows.
            if (selectedCardType.isNotEmpty() && selectedCardId != 0) {
                viewModel.exchangeRoomCard(selectedCardType, selectedCardId)
            } else {
                ToastUtils2.show("请选择要兑换的选项")
            }
        }
        ViewUtils.click(view = this.mBinding.tvFreeCardMore) {
            if (activityUrl.isNotEmpty()) {
                // Appends ?userToken= and the token from UserInfoManager, so a stored URL u opens
                // as u?userToken= followed by the token.
                WebViewActivity.start(activity = this, url = "$activityUrl?userToken=${UserInfoManager.loadUserToken()}", title = "")
            }
        }
    }

    override fun observeData() {
        viewModel.loadFinished.observe(this) { success ->
            onCardsRefreshed(success = success)
        }
        viewModel.roomCardExchangeRules.observe(this) { rule ->
            onCardBeanLoaded(cardBean = rule)
        }
        viewModel.roomCardExchangeSuccess.observe(this) { success ->
            onExchangeResult(success = success)
        }
    }

    override fun setupViews() {
        loadCards(showLoading = true)
        // Sex value "2" gets the color_FF6890 background and no three-card group; any other value
        // gets color_367EFF and shows that group.
        if (UserInfoManager.getSex() == "2") {
            mBinding.topContainer.setBackgroundColor(
                ContextCompat.getColor(this, R.color.color_FF6890)
            )
            ViewUtils.gone(view = this.mBinding.threeExchangeContainer)
        } else {
            mBinding.topContainer.setBackgroundColor(
                ContextCompat.getColor(this, R.color.color_367EFF)
            )
            ViewUtils.show(view = this.mBinding.threeExchangeContainer)
        }
        // Assigning flags replaces all existing paint flags with only the underline flag, which is
        // why anti-aliasing is set again on the next line.
        mBinding.tvFreeCardMore.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.tvFreeCardMore.paint.isAntiAlias = true
    }

    private fun loadCards(showLoading: Boolean) {
        viewModel.exchangeRoomCardRules(showLoading = showLoading)
    }

    private fun onCardBeanLoaded(cardBean: RoomCardExchangeBean) {
        // Stops the spinner here as well as in onCardsRefreshed, so either observer can end the
        // refresh.
        if (mBinding.swipeRefreshView.isRefreshing) {
            mBinding.swipeRefreshView.isRefreshing = false
        }
        this.mBinding.tvFreeCard.text = cardBean.freeCardNum
        activityUrl = cardBean.activityUrl
        if (cardBean.activityUrl.isNotEmpty()) {
            ViewUtils.show(view = this.mBinding.tvFreeCardMore)
        } else {
            ViewUtils.gone(view = this.mBinding.tvFreeCardMore)
        }
        // The three-card rules are applied only for the users whose three-card group setupViews
        // shows.
        if (UserInfoManager.getSex() != "2") {
            // The left time is a string parsed with toLong; when it is empty, the update is
            // skipped and the previous text stays.
            if (cardBean.threeRoomCardLeftTime.isNotEmpty()) {
                mBinding.tvThreeLeftTime.text = DateUtils.formatDuration(
                    cardBean.threeRoomCardLeftTime.toLong()
                )
            }
            populateCardOptions(cardType = 3, layout = this.mBinding.flThreeContainer, dataList = cardBean.threeRoomCard)
        }
        if (cardBean.sevenRoomCardLeftTime.isNotEmpty()) {
            mBinding.tvSevenLeftTime.text = DateUtils.formatDuration(
                cardBean.sevenRoomCardLeftTime.toLong()
            )
        }
        populateCardOptions(cardType = 7, layout = this.mBinding.flSevenContainer, dataList = cardBean.sevenRoomCard)
    }

    private fun onExchangeResult(success: Boolean) {
        if (success) {
            ToastUtils2.show("兑换成功!")
            // Reloads the rules with the loading indicator so the counts reflect the exchange; a
            // false result does nothing here.
            loadCards(showLoading = true)
        }
    }

    private fun clearSelection(container: FlowLayout) {
        for (i in 0 until container.childCount) {
            container.getChildAt(i).isSelected = false
        }
    }

    private fun populateCardOptions(cardType: Int, layout: FlowLayout, dataList: List<RoomCardExchangeItem>?) {
        // A null or empty list leaves the options already in the layout instead of clearing them.
        if (!dataList.isNullOrEmpty()) {
            layout.removeAllViews()
            for (index in 0 until dataList.size) {
                val dataItem: RoomCardExchangeItem = dataList[index]
                val itemView: View = layoutInflater.inflate(R.layout.item_room_card_exchange_options, layout, false)
                itemView.findViewById<TextView>(R.id.tvTime).text = dataItem.cardName
                itemView.findViewById<TextView>(R.id.tvPrice).text = "${dataItem.freeCardNum}张上麦卡"
                // Each option is fixed at 100 by 63 dp with a 5 dp top margin. All but the last
                // get an 8 dp right margin, e.g. three items get 8, 8 and 0.
                val layoutParams: MarginLayoutParams = MarginLayoutParams(
                    DensityUtils.dp2px(dp = 100.0f).toInt(),
                    DensityUtils.dp2px(dp = 63.0f).toInt()
                )
                layoutParams.topMargin = DensityUtils.dp2px(dp = 5.0f).toInt()
                if (index != dataList.size - 1) {
                    layoutParams.rightMargin = DensityUtils.dp2px(dp = 8.0f).toInt()
                } else {
                    layoutParams.rightMargin = 0
                }
                layout.addView(itemView, layoutParams)
                // The listener captures this item and its card type, so a click selects that exact
                // option.
                itemView.setOnClickListener { onCardOptionClick(itemView, dataItem, cardType, it) }
            }
        }
    }

    private fun onCardOptionClick(view: View, cardBean: RoomCardExchangeItem, cardType: Int, clickedView: View) {
        // Resets the stored choice and deselects every option in both groups, so at most one
        // option across the screen is marked.
        selectedCardType = ""
        selectedCardId = 0
        clearSelection(container = this.mBinding.flSevenContainer)
        clearSelection(container = this.mBinding.flThreeContainer)
        // clearSelection has just deselected this view too, so the toggle always leaves it
        // selected and its id and type are stored.
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            selectedCardId = cardBean.cardId
            selectedCardType = if (cardType == 3) "THREEROOMCARD" else "SEVENROOMCARD"
        }
    }

    override fun onBackPressed() {
        // Posts on key_buy_live_card_result before closing, so listeners on that key learn that
        // the screen is being left.
        MessageBus.get<String>(key = "key_buy_live_card_result").post(data = "key_buy_live_card_result")
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // 4 is the back key
        if (keyCode == 4) {
            onBackPressed()
            // Returning true after onBackPressed keeps the default key handling from also running.
            return true
        }
        return super.onKeyDown(keyCode, keyEvent)
    }
}
