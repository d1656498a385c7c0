/*
 * Shows today's invite tasks and acts on each one by its status. Loading runs through the refresh
 * layout: loadData calls autoRefresh, the refresh listener asks the view model for the list, and
 * loadFinished stops the spinner. The list LiveData refills `tasks` in place, and the adapter
 * shares that list. A status-0 task is shared to WeChat as a mini program. A status-1 task claims
 * its award, and a successful claim reloads the list.
 */
package com.pelviza.live.blinddate.page.task

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityDayTaskBinding
import com.pelviza.live.blinddate.entity.invite.DayTaskItem
import com.pelviza.live.blinddate.page.invite.ViewModelInviteShare
import unnamed.MiniProgramConfig
import unnamed.ToastUtils2
import unnamed.WechatManager
import unnamed.WxShareCallback
import unnamed.gone
import unnamed.show

/**
 * Today's tasks: invite friends by sharing the mini program, then collect the room-card coupon a
 * done task awards.
 */
class DayTaskActivity : CommonActivity<ActivityDayTaskBinding, ViewModelInviteShare>(ActivityDayTaskBinding::inflate) {

    /**
     * The adapter holds this same list object, so observers must change it in place and then
     * notify the adapter; assigning a new list here would leave the adapter showing the old one.
     */
    private val tasks = ArrayList<DayTaskItem>()
    private lateinit var adapter: DayTaskAdapter

    override fun createViewModel(): ViewModelInviteShare = ViewModelProvider(this)[ViewModelInviteShare::class.java]

    override fun configToolbar(builder: BarView.Builder): BarView.Builder = builder.setTitle("今日任务")

    override fun initView() {
        adapter = DayTaskAdapter(this, tasks)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // Only pull-to-refresh is used; each load returns the whole task list at once.
        mBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener { viewModel.loadTaskList() }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id != R.id.tvAction || position >= tasks.size) return@setOnItemChildClickListener
            // The guard above ignores taps on other child views and positions past the end of the
            // list, so this index cannot go out of bounds.
            val task = tasks[position]
            // Status 2 (award received) and any unknown status do nothing, even though the adapter
            // still registers the action view for taps.
            when (task.taskStatus) {
                0 -> shareTask(task)
                1 -> viewModel.receiveAward(task.inviteId)
            }
        }
    }

    override fun observeData() {
        viewModel.loadFinished.observe(this) { mBinding.refreshLayout.finishRefresh() }
        viewModel.getTaskListLiveData().observe(this) { list ->
            tasks.clear()
            tasks.addAll(list)
            // An empty result shows the llError layout in place of the list.
            if (tasks.isEmpty()) mBinding.llError.show() else mBinding.llError.gone()
            adapter.notifyDataSetChanged()
        }
        viewModel.getReceiveAwardLiveData().observe(this) {
            ToastUtils2.show("领取成功，优惠券已放入卡包")
            // Reloads after a successful claim so the list shows the server's state of the claimed
            // task.
            viewModel.loadTaskList()
        }
    }

    override fun loadData() {
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * Reports the share result only with a toast; the list is not reloaded, so new invite progress
     * appears on the next refresh.
     */
    private fun shareTask(task: DayTaskItem) {
        val share = task.shareInfo
        WechatManager.instance.shareMiniProgram(
            this, "YOUR_WECHAT_APP_ID", share.appId, share.title, share.description, share.thumbData,
            "http://share.example/", share.path, MiniProgramConfig.instance.userName,
            object : WxShareCallback {
                override fun onSuccess(parseMap: MutableMap<String, String>) {
                    ToastUtils2.show("分享成功!")
                }

                override fun onCancel() {
                    ToastUtils2.show("取消分享!")
                }

                override fun onError() {
                    ToastUtils2.show("分享失败!")
                }
            })
    }
}
