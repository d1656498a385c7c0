/*
 * Shows and sets a room's overtake base price through ViewModelGift. initData checks the room name
 * from the arguments, fixes the dialog height and posts startRefresh. startRefresh turns on the
 * spinner and requests the current price; pull-to-refresh repeats that request. Observers then
 * drive the UI: loadingState toggles the loading indicator, overTakePriceLiveData fills the field
 * and description, and a true overTakeSuccessLiveData closes the dialog. The confirm button sends
 * the typed price to the same ViewModel, so a successful save ends in that close.
 */
package com.pelviza.live.blinddate.page.live.dialog

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.KtvDialogSingRoomOvertakeSettingBinding
import com.pelviza.live.blinddate.entity.OverTakePriceBean
import com.pelviza.live.blinddate.helper.gift.ViewModelGift
import unnamed.DensityUtils
import unnamed.EditTextUtils
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.ViewUtils

class SongOverTakePriceSettingDialog : CommonDialogFragment<KtvDialogSingRoomOvertakeSettingBinding, ViewModelGift>() {

    private var roomName: String = ""

    /**
     * The argument key must match the one read in initData.
     */
    companion object FACTORY {
        fun newInstance(roomName: String): SongOverTakePriceSettingDialog {
            val bundle = Bundle()
            bundle.putString("key_room_name", roomName)
            val dialog = SongOverTakePriceSettingDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onViewReady() {
        initWindowStyle()
    }

    override fun initListeners() {
        if (mBinding != null) {
            ViewUtils.onSingleClick(mBinding.barView.leftBackImage) {
                hideLoading()
                dismiss()
            }

            ViewUtils.onSingleClick(mBinding.ivConfirm) {
                // Empty input is ignored silently. A zero shows a toast and stops here, so only a
                // nonzero parsed value reaches setOverTakePrice.
                val price = EditTextUtils.getText(mBinding.etPrice)
                if (price.isNotEmpty()) {
                    val priceValue = price.toInt()
                    if (priceValue == 0) {
                        ToastUtils2.show("底价不能为0")
                        return@onSingleClick
                    }
                    getViewModel()?.setOverTakePrice(priceValue, roomName)
                }
            }

            mBinding.swipeRefresh.setOnRefreshListener {
                onRefresh()
            }

            // The live preview shows one more than the typed base, so typing 50 shows 51. Text
            // that does not parse, such as a cleared field, is echoed unchanged.
            mBinding.etPrice.addTextChangedListener(object : StringFormatUtil.TextWatcherAdapterImpl() {
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        try {
                            var price = it.toString().toInt()
                            price++
                            mBinding.tvOverTakeDes.text = "当前插队价格：${price}玫瑰"
                        } catch (e: Exception) {
                            mBinding.tvOverTakeDes.text = "当前插队价格：${s}玫瑰"
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
    }

    override fun observeData() {
        getViewModel()?.apply {
            loadingState.observe(this@SongOverTakePriceSettingDialog) { onLoadingChanged(it) }
            overTakePriceLiveData.observe(this@SongOverTakePriceSettingDialog) { onPriceUpdated(it) }
            overTakeSuccessLiveData.observe(this@SongOverTakePriceSettingDialog) { onCloseRequested(it) }
        }
    }

    override fun onDialogCreated(savedInstanceState: Bundle?) {
        // no-op
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): KtvDialogSingRoomOvertakeSettingBinding {
        return KtvDialogSingRoomOvertakeSettingBinding.inflate(inflater)
    }

    override fun createViewModel(): ViewModelGift {
        return ViewModelProvider(this).get(ViewModelGift::class.java)
    }

    override fun initData() {
        // Fixes the dialog height at 380dp, converted to pixels for the current screen density.
        setDialogHeight(DensityUtils.dp2px(380f).toInt())
        val bundle = arguments
        if (bundle == null) {
            dismiss()
            return
        }
        roomName = bundle.getString("key_room_name", "")
        if (roomName.isEmpty()) {
            dismiss()
            return
        }
        // Posting defers the first load to a later run of the main loop, after the view setup now
        // in progress.
        mBinding?.swipeRefresh?.post { startRefresh() }
    }

    private fun startRefresh() {
        mBinding.swipeRefresh.isRefreshing = true
        loadOverTakePrice()
    }

    /**
     * The pull gesture sets isRefreshing itself, so this only reloads.
     */
    private fun onRefresh() {
        loadOverTakePrice()
    }

    private fun loadOverTakePrice() {
        getViewModel()?.getOvertakePrice(roomName)
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun onPriceUpdated(priceData: OverTakePriceBean) {
        try {
            if (mBinding == null) {
                return
            }
            // Clears the spinner started by either startRefresh or a pull gesture once data
            // arrives.
            if (mBinding.swipeRefresh.isRefreshing) {
                mBinding.swipeRefresh.isRefreshing = false
            }
            // The field holds the base price while the description adds 1, so a base of 20 shows
            // 21. Setting the text also fires the watcher, which writes the same description.
            mBinding.etPrice.setText(priceData.price.toString())
            val displayPrice = priceData.price + 1
            mBinding.tvOverTakeDes.text = "当前插队价格：${displayPrice}玫瑰"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only a true value closes the dialog; false leaves it open for another try.
     */
    private fun onCloseRequested(requested: Boolean) {
        if (requested) {
            dismiss()
        }
    }
}
