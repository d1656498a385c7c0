/*
 * Reads a decoration and its kind from the arguments, lays out a preview that suits that kind, and
 * turns each button into one ViewModelUser request. The view model comes from the parent fragment
 * or the activity, so its LiveData outlive this dialog. Three awaiting flags record which answers
 * this instance asked for, and each observer ignores values it did not request. A successful buy
 * or use change posts the refresh key on MessageBus and closes the dialog. A failed request clears
 * the buy and use flags so the same button can be pressed again.
 */
package com.pelviza.live.blinddate.page.dialog.decorate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.Glide
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogDecorateNormalEffectPreviewBinding
import com.pelviza.live.blinddate.entity.mine.DecorateItem
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import unnamed.AnimParams
import unnamed.DensityUtils
import unnamed.GiftEffectManager
import unnamed.MessageBus
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * Shows a decoration as it will look (the entry effect plays, a frame sits on my avatar, a good ID
 * shows its badge) with its price and period, and buys or renews it, gives it to a friend found by
 * ID, or puts an owned one on or off. It shares the list page's view model, so the page opens
 * recharge when the roses don't cover the price, and reloads after a change.
 */
class DecorateEffectPreviewDialog :
    CommonDialogFragment<DialogDecorateNormalEffectPreviewBinding, ViewModelUser>() {

    /**
     * Replaced in initView from the arguments; the empty default keeps the bindings working if no
     * item was passed.
     */
    private var item = DecorateItem()
    private var decorateType = ""
    /**
     * Empty until a search succeeds, and reset to empty when a search finds no one, so the donate
     * button asks for a search first.
     */
    private var toUserId = ""

    /** What this dialog waits for; the shared LiveData still hold the answers of earlier dialogs. */
    private var awaitingBuy = false
    private var awaitingDefault = false
    private var awaitingSearch = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDecorateNormalEffectPreviewBinding =
        DialogDecorateNormalEffectPreviewBinding.inflate(inflater, container, false)

    override fun createViewModel(): ViewModelUser {
        // Uses the parent fragment's store when there is one, so the list page and this dialog
        // share the view model; otherwise it uses the activity's store.
        val owner: ViewModelStoreOwner = parentFragment ?: requireActivity()
        return ViewModelProvider(owner)[ViewModelUser::class.java]
    }

    override fun initView() {
        item = arguments?.getParcelable(KEY_ITEM) ?: DecorateItem()
        decorateType = arguments?.getString(KEY_TYPE) ?: ""
        // For a good ID, the title shows the description and the name goes into uidText below.
        mBinding.nameText.text = if (decorateType == "GOODUSERID") item.description else item.name
        mBinding.priceText.text = item.price.toString()
        mBinding.srcText.text = item.obtain
        mBinding.expireTimeText.text =
            if (item.own == "1" && item.expireAt.isNotEmpty()) "${item.expireAt}到期" else "有效期${item.days}天"
        // A vehicle plays its effect, using pagUrl when it is set and svgaUrl otherwise; a good ID
        // shows its badge; an avatar frame is drawn over my stored avatar; any other kind shows
        // only the icon.
        when (decorateType) {
            "VEHICLE" -> playEffect(if (item.pagUrl.isNotEmpty()) item.pagUrl else item.svgaUrl)
            "GOODUSERID" -> {
                mBinding.goodUserView.setupDataBigSize(item.goodUserIdImageUrl)
                mBinding.uidText.text = item.name
            }
            "AVATARSTROKE" -> {
                mBinding.headView.setHeadUrl(UserInfoManager.loadAvatarUrl())
                Glide.with(this).load(item.iconUrl).into(mBinding.strokeIv)
            }
            else -> Glide.with(this).load(item.iconUrl).into(mBinding.strokeIv)
        }
        // Cleared first so that a second initView does not stack options. Exactly one option is
        // added, the item's own period, and it is shown as selected.
        mBinding.timeFlow.removeAllViews()
        // 10 dp of horizontal padding and half of that, 5 dp, vertically.
        val padding = DensityUtils.dp2px(10).toInt()
        mBinding.timeFlow.addView(TextView(requireContext()).apply {
            text = "${item.days}天"
            isSelected = true
            setBackgroundResource(R.drawable.bg_wallet_option)
            setPadding(padding, padding / 2, padding, padding / 2)
        }, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // own "1" means the user already has the item: the button then renews, and the use toggle
        // appears with its label set by isDefault.
        mBinding.buyText.text = if (item.own == "1") "续费" else "购买"
        if (item.own == "1") mBinding.setDefaultText.show() else mBinding.setDefaultText.gone()
        mBinding.setDefaultText.text = if (item.isDefault == "1") "取消使用" else "设为使用"
        // The friend search and its result stay hidden until the send-to-friend button and a
        // search reveal them.
        mBinding.searchRootContainer.gone()
        mBinding.resultContainer.gone()
        mBinding.emptyText.gone()
    }

    override fun initListener() {
        // The renew flag is "1" for an owned item; the empty target means the purchase is for the
        // current user.
        mBinding.buyText.click { buy("", if (item.own == "1") "1" else "0") }
        mBinding.sendFriendText.click { mBinding.searchRootContainer.show() }
        mBinding.ivSearch.click {
            val uid = mBinding.etSearch.text.toString().trim()
            if (uid.isEmpty()) {
                ToastUtils2.show("请输入好友ID")
                return@click
            }
            // Set before the request so that the observer accepts only this answer.
            awaitingSearch = true
            viewModel.shortUserInfo(uid)
        }
        mBinding.donateText.click {
            // A gift is always sent as a new purchase, with renew "0", to the last friend found.
            if (toUserId.isEmpty()) ToastUtils2.show("请先搜索要赠送的好友") else buy(toUserId, "0")
        }
        mBinding.setDefaultText.click {
            awaitingDefault = true
            // The answer comes back through unpostedFlag below.
            viewModel.setDefaultDecorate(decorateType, item)
        }
    }

    override fun observeData() {
        viewModel.buyDecorateResult.observe(viewLifecycleOwner) {
            // Ignores a value replayed when observing starts, and any value from a request this
            // dialog did not make.
            if (!awaitingBuy) return@observe
            awaitingBuy = false
            // The wording depends on toUserId: empty means a purchase, a set value means a gift.
            ToastUtils2.show(if (toUserId.isEmpty()) "购买成功" else "赠送成功")
            refreshListAndDismiss()
        }
        viewModel.unpostedFlag.observe(viewLifecycleOwner) {
            if (!awaitingDefault) return@observe
            awaitingDefault = false
            refreshListAndDismiss()
        }
        viewModel.shortUserInfoData.observe(viewLifecycleOwner) { user ->
            if (!awaitingSearch) return@observe
            awaitingSearch = false
            // A null answer and a user with an empty ID both count as not found.
            if (user == null || user.userId.isEmpty()) {
                toUserId = ""
                mBinding.resultContainer.gone()
                mBinding.emptyText.show()
            } else {
                toUserId = user.userId
                mBinding.emptyText.gone()
                mBinding.resultContainer.show()
                mBinding.toHeadView.setHeadUrl(user.avatarUrl)
                mBinding.toNicknameText.text = user.nickName
            }
        }
        // Only an explicit false clears the flags; null and true leave them as they are.
        viewModel.loadFinished.observe(viewLifecycleOwner) { success ->
            // a failed request leaves the dialog open for another try
            if (success == false) {
                awaitingBuy = false
                awaitingDefault = false
            }
        }
    }

    private fun buy(toUid: String, renew: String) {
        awaitingBuy = true
        // days is a string, and a non-numeric value is sent as 0 days.
        viewModel.buyDecorate(item.id, item.days.toIntOrNull() ?: 0, toUid, renew)
    }

    private fun refreshListAndDismiss() {
        // Posted before dismiss, so the refresh request goes out even though this dialog's
        // observers end with its view.
        MessageBus.get("key_refresh_decorate_list").post("key_refresh_decorate_list")
        dismiss()
    }

    private fun playEffect(url: String) {
        // Without an effect URL, nothing is loaded or played.
        if (url.isEmpty()) return
        // The effect loads asynchronously, so the callback checks isAdded because the dialog may
        // have closed by the time it runs.
        GiftEffectManager.getInstance().loadEffect(url, { path, _ ->
            if (isAdded) mBinding.animView.play(AnimParams(1, path))
        })
    }

    override fun onDestroyView() {
        // Stops playback before the view is torn down, so the animation does not keep running on a
        // view that is gone.
        mBinding.animView.stop()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_ITEM = "key_decorate_item"
        private const val KEY_TYPE = "key_decorate_type"

        /**
         * The item is stored as a Parcelable. decorateType is one of the kinds tested in initView,
         * such as "VEHICLE", "GOODUSERID" or "AVATARSTROKE".
         */
        fun newInstance(item: DecorateItem, decorateType: String): DecorateEffectPreviewDialog {
            val dialog = DecorateEffectPreviewDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(KEY_ITEM, item)
                putString(KEY_TYPE, decorateType)
            }
            return dialog
        }
    }
}
