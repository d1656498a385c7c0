/*
 * Shows a bottom dialog where the user picks a rose red-pack size for one live room and sends it.
 * initData reads the room name from the arguments and closes the dialog if it is missing. It then
 * sets up the list and starts the first fetch. Each spec list from roseRedPackSpecs replaces
 * mListData, which the adapter shares, and selects the first item. Row taps move that selection,
 * and confirm sends the selected spec's id for the room. On success the dialog posts a bus event
 * and closes itself.
 */
package com.pelviza.live.blinddate.page.dialog.red

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogRedPackSendDialogBinding
import com.pelviza.live.blinddate.entity.live.RoseRedPackSpecItem
import com.pelviza.live.blinddate.page.dialog.red.adapter.RedPackSpecAdapter
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import com.pelviza.live.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DensityUtils
import unnamed.Logger
import unnamed.ToastUtils2
import unnamed.ViewUtils
import unnamed.MessageBus

class RedPackSendDialog : CommonDialogFragment<DialogRedPackSendDialogBinding, ViewModelWallet>() {

   companion object {

      /**
       * The room name is stored under "key_live_room_name", which initData reads back; a dialog
       * shown without it closes itself.
       */
      fun newInstance(roomName: String): RedPackSendDialog {
         val bundle = Bundle()
         bundle.putString("key_live_room_name", roomName)
         val dialog = RedPackSendDialog()
         dialog.arguments = bundle
         return dialog
      }
   }


   /**
    * Holds the room the pack goes to; it stays empty until initData fills it from the arguments.
    */
   private var mLiveRoomName: String = ""

   /**
    * Holds the chosen spec, which points into mListData and is the only item whose selected flag
    * clickSelectSpecItem keeps true; it stays null until a non-empty list arrives.
    */
   private var mSelectSpecItem: RoseRedPackSpecItem? = null

   private val mListData = ArrayList<RoseRedPackSpecItem>()

   /**
    * Being lazy, the adapter reads mContext on first use rather than at construction, and it holds
    * the same mListData instance that the observer refills.
    */
   private val mAdapter by lazy { RedPackSpecAdapter(mContext, mListData) }

   override fun initViews() {
      initDefaultView()
   }

   override fun bindListeners() {
      if (mBinding != null) {
         // With a spec selected, the tap asks the view model to send; the result comes back
         // through sendRoseRedPackSuccess. With nothing selected it only shows a toast.
         ViewUtils.click(mBinding.tvConfirm) {
            Logger.debug(TAG, "mSelectSpecItem=$mSelectSpecItem")
            if (mSelectSpecItem != null) {
               viewModel?.sendRoseRedPack(mLiveRoomName, mSelectSpecItem!!.id)
            } else {
               ToastUtils2.show("请选择红包大小")
            }
         }
         // A pull-to-refresh fetches again, and the observer then resets the selection to the
         // first item.
         mBinding.swipeRefresh.setOnRefreshListener {
            requestSpecList()
         }
         mAdapter.setOnItemClickListener { position: Int ->
            clickSelectSpecItem(position)
         }
      }
   }

   private fun requestSpecList() {
      viewModel?.requestRoseRedPackSpec()
   }


   override fun picturesAddListener() {
      if (viewModel != null) {
         // Each emission replaces the whole list and selects item 0; for example, three specs
         // arriving make item 0 selected and mSelectSpecItem before the rows redraw.
         viewModel!!.roseRedPackSpecs.observe(this, Observer { list ->

            mBinding.swipeRefresh.isRefreshing = false

            mListData.clear()
            mListData.addAll(list)
            if (!mListData.isEmpty()) {
               mListData[0].selected = true
               mSelectSpecItem = mListData[0]
            }
            mAdapter.notifyDataSetChanged()
         })
         // Stops the refresh spinner on every loading change, whatever value is emitted.
         viewModel!!.loading.observe(this, Observer { loading ->
            if (mBinding.swipeRefresh.isRefreshing) {
               mBinding.swipeRefresh.isRefreshing = false
            }
         })
         viewModel!!.sendRoseRedPackSuccess.observe(this, Observer {

            ToastUtils2.show("红包发送成功!")

            // Posts the same string as both key and payload so that listeners elsewhere can react
            // to the send, and then closes the dialog.
            MessageBus.get("key_bus_send_live_room_rose_red_pack").post("key_bus_send_live_room_rose_red_pack")
            dismiss()
         })
      }
   }


   override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRedPackSendDialogBinding {
      return DialogRedPackSendDialogBinding.inflate(inflater)
   }

   override fun initData() {
      // The dialog sits at the bottom at full dialog width, with a fixed height of 508dp converted
      // to pixels.
      setWindowParams(Gravity.BOTTOM, getDialogWidth(), DensityUtils.dp2px(508f).toInt())
      if (arguments == null) {
         dismiss()
         return
      }
      // An empty room name gives no target to send to, so the dialog closes before the list is set
      // up.
      mLiveRoomName = arguments!!.getString("key_live_room_name", "")
      if (mLiveRoomName.isEmpty()) {
         dismiss()
         ToastUtils2.show("参数异常")
         return
      }

      mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
      mBinding.recyclerView.adapter = mAdapter
      // A transparent 8dp divider works only as spacing between spec rows.
      val builder: HorizontalDividerItemDecoration.Builder? = HorizontalDividerItemDecoration.Builder(mContext)
      builder!!.size(DensityUtils.dp2px(8).toInt())
      builder.color(mContext.resources.getColor(R.color.transparent))
      val divider: HorizontalDividerItemDecoration = builder.build()
      mBinding.recyclerView.addItemDecoration(divider)

      // The spinner is turned on inside a post so the refresh view is attached first, and then the
      // first request goes out.
      mBinding.swipeRefresh.post {
         mBinding.swipeRefresh.isRefreshing = true
         requestSpecList()
      }
   }

   override fun onRestoreState(savedInstanceState: Bundle?) {

   }

   override fun isCancelableOnTouchOutside(): Boolean {
      return false
   }

   override fun createViewModel(): ViewModelWallet {

      // Scoping the view model to this fragment means its LiveData lives and is cleared with this
      // dialog.
      return ViewModelProvider(this).get(ViewModelWallet::class.java)
   }

   /**
    * Moves the single selection: the old item's flag is cleared, the tapped item's flag is set,
    * and every row redraws. For example, tapping position 2 while 0 is selected leaves only item 2
    * selected and makes it mSelectSpecItem.
    */
   private fun clickSelectSpecItem(position: Int) {
      if (mListData.isEmpty() || mListData.size < position) {
         return
      }
      if (mSelectSpecItem != null) {
         mSelectSpecItem!!.selected = false
      }
      mListData[position].selected = true
      mSelectSpecItem = mListData[position]
      mAdapter.notifyDataSetChanged()
   }
}
