/*
 * Shows the details of one 1-on-1 live call, identified by a room name passed in the launch
 * intent. It loads through the view model and fills the header and text fields from the
 * call-detail LiveData. The refresh layout doubles as the loading indicator: initView starts a
 * load with the spinner on, a pull-down reloads, and both the success and error observers turn the
 * spinner off.
 */
package com.pelviza.live.blinddate.page.live.oneToone

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityLiveCallDetailBinding
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import unnamed.ActivityNavigator
import unnamed.ToastUtils2
import com.gyf.immersionbar.ImmersionBar

class LiveCallDetailActivity : CommonActivity<ActivityLiveCallDetailBinding, ViewModelLiveBase>(ActivityLiveCallDetailBinding::inflate) {

    private var userRoomName = ""

    override fun initParams(): Boolean {
        // A missing extra becomes an empty string, so the check below covers both absent and empty
        // room names.
        userRoomName = intent.getStringExtra("key_live_room_name").orEmpty()
        if (userRoomName.isEmpty()) {
            unnamed.ToastUtils2.show("参数异常!")
            finish()
        }
        return super.initParams()
    }

    override fun createViewModel(): ViewModelLiveBase {
        return ViewModelProvider(this)[ViewModelLiveBase::class.java]
    }

    override fun buildBar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_1v1_call_detail))
        builder.setBackgroundColorRes(R.color.color_242A37)
        builder.setTitleColorRes(R.color.white)
        builder.setLeftIcon(R.drawable.bar_arrow_back_white)
        builder.setShowBottomLine(false)
        return builder
    }

    override fun setupImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        immersionBar.statusBarColor(R.color.color_242A37)
        return immersionBar
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            fetchDetail()
        }
    }

    override fun observeData() {
        mViewModel.errorLiveData().observe(this) {
            // Clears the spinner on failure too; otherwise a failed request would leave it
            // spinning with no data.
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.isRefreshing = false
            }
        }
        mViewModel.callDetailLiveData().observe(this) {
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.isRefreshing = false
            }
            // Appends an image-processing query to the avatar URL so the image host returns a copy
            // resized to fit within 300×300.
            mBinding.headView.setHeadUrl("${it.avatarUrl}?x-oss-process=image/resize,m_lfit,h_300,w_300")
            mBinding.nickNameText.text = it.nickName
            mBinding.timeText.text = it.startTime
            mBinding.durationText.text = "${it.durationTimes}分钟"
            mBinding.incomeText.text = "${it.totalIncome}元"
        }
    }

    override fun initView() {
        mBinding.run {
            // The work is posted to the view's message queue so it runs after the first layout
            // pass, letting the spinner show while the first request is in flight.
            refreshLayout.post {
                refreshLayout.isRefreshing = true
                fetchDetail()
            }
        }
    }

    private fun fetchDetail() {
        mViewModel.requestCallDetail(userRoomName)
    }

    companion object {
        fun start(activity: Activity, roomName: String) {
            val bundle = Bundle()
            // The extra key must match the one read in initParams.
            bundle.putString("key_live_room_name", roomName)
            unnamed.ActivityNavigator.start(activity, LiveCallDetailActivity::class.java, bundle)
        }
    }

}
