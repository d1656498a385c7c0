/*
 * Shows one dynamic and its comment tree, and handles liking, commenting, replying and deleting.
 * Comment writes go through the view model and end with a fresh dynamicDetail fetch whose result
 * rebuilds both the header and the comment rows; likes go through DynamicUpvoteHelper and come
 * back as a bus event that patches the header in place. The dynamic card is a header view of the
 * recycler, so adapter positions are shifted by the header count before indexing rows. replyTo is
 * the one piece of input state: startReply sets it and sendComment reads it to choose between a
 * top-level comment and a reply.
 */
package com.pelviza.live.blinddate.page.near

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityDynamicDetailBinding
import com.pelviza.live.blinddate.databinding.DialogDynamicDelBinding
import com.pelviza.live.blinddate.databinding.DialogDynamicReportBinding
import com.pelviza.live.blinddate.entity.dynamic.DynamicCommentItem
import com.pelviza.live.blinddate.entity.dynamic.DynamicItem
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import com.pelviza.live.blinddate.page.near.adapter.DynamicCommentAdapter
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.ActivityNavigator
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.DynamicUpvoteHelper
import unnamed.ImagePreviewDialog
import unnamed.LiveRoomEnterHelper
import unnamed.MessageBus
import unnamed.ToastUtils2
import unnamed.TreeNode
import unnamed.UserInfoManager
import unnamed.click

/**
 * One dynamic with its comments: like it, comment on it or reply to a comment, delete an own
 * comment, delete (own) or report (another's) the dynamic. Deleting it posts the list position it
 * was opened from under "key_dynamic_list_position" so the list drops that row.
 */
class DynamicDetailActivity :
    CommonActivity<ActivityDynamicDetailBinding, ViewModelUser>(ActivityDynamicDetailBinding::inflate) {

    companion object {
        private const val KEY_TIMELINE_ID = "key_timeline_id"
        private const val KEY_POSITION = "key_dynamic_list_position"

        /**
         * Bundles the timeline id and the list position; pass a negative position when there is no
         * list row to remove.
         */
        fun start(activity: Activity, timelineId: Int, position: Int) {
            val bundle = Bundle()
            bundle.putInt(KEY_TIMELINE_ID, timelineId)
            bundle.putInt(KEY_POSITION, position)
            ActivityNavigator.start(activity, DynamicDetailActivity::class.java, bundle)
        }

        /**
         * Same as start.
         */
        fun launch(activity: Activity, timelineId: Int, position: Int) = start(activity, timelineId, position)
    }

    /**
     * Zero means missing; parseIntentParams finishes the screen in that case.
     */
    private var timelineId = 0
    /**
     * -1 when opened without a list row; deleting the dynamic then posts nothing.
     */
    private var position = -1
    /**
     * The last loaded dynamic; null until the first detail result, so like and more taps do
     * nothing before then.
     */
    private var dynamic: DynamicItem? = null
    /**
     * The flattened comment tree the adapter shows; rebuilt wholesale on every detail result.
     */
    private val rows = ArrayList<TreeNode>()
    private lateinit var adapter: DynamicCommentAdapter
    private lateinit var header: DynamicItemView
    private var upvoteHelper: DynamicUpvoteHelper? = null

    /** The comment being answered; null comments on the dynamic itself. */
    private var replyTo: DynamicCommentItem? = null

    override fun createViewModel(): ViewModelUser = ViewModelProvider(this)[ViewModelUser::class.java]

    override fun parseIntentParams(): Boolean {
        timelineId = intent.getIntExtra(KEY_TIMELINE_ID, 0)
        position = intent.getIntExtra(KEY_POSITION, -1)
        // The screen is finished here, but the method still returns the base result rather than
        // returning early.
        if (timelineId == 0) {
            ToastUtils2.show("参数异常!")
            finish()
        }
        return super.parseIntentParams()
    }

    override fun configToolbar(builder: BarView.Builder): BarView.Builder = builder.setTitle("动态详情")

    override fun initView() {
        upvoteHelper = DynamicUpvoteHelper(this)
        header = DynamicItemView(this)
        // A header inside a RecyclerView needs RecyclerView.LayoutParams: full width, height from
        // its content.
        header.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        header.setPhotoPageHelper(ImagePreviewDialog(this))
        header.setLiveRoomEnterHelper(LiveRoomEnterHelper(this))
        header.setOnDynamicSupportListener(object : DynamicItemView.OnDynamicSupportListener {
            override fun onPraise(item: DynamicItem) {
                // The item argument is ignored; the like is applied to the held dynamic.
                dynamic?.let { upvoteHelper?.upvote(it) }
            }

            override fun onComment() {
                startReply(null)
            }

            override fun onMore() {
                dynamic?.let { showMoreDialog(it) }
            }
        })
        adapter = DynamicCommentAdapter(this, rows)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // From here on adapter positions include the header, which the child click listener
        // subtracts.
        mBinding.recyclerView.addHeaderView(header)
        // All comments come in the single detail response, so there is no paging.
        mBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.dynamicDetail(timelineId)
            }
        })
        adapter.setOnItemChildClickListener { _, view, position ->
            val index = position - mBinding.recyclerView.headerCount
            // Skips the header and any position left stale after rows were rebuilt.
            if (index !in rows.indices) return@setOnItemChildClickListener
            val comment = DynamicCommentAdapter.commentOf(rows[index])
            when (view.id) {
                R.id.commentRoot -> startReply(comment)
                // The comment captured now is the one deleted, even if rows change before the user
                // confirms.
                R.id.tvDelComment -> DialogHelper.showConfirmDialog(this, "确定删除这条评论吗？") {
                    viewModel.delComment(comment)
                }
            }
        }
        mBinding.commentButton.click { startReply(null) }
        mBinding.commitText.click { sendComment() }
    }

    override fun observeData() {
        // Ends the pull-to-refresh spinner after any load, success or failure.
        viewModel.loadFinished().observe(this) {
            mBinding.refreshLayout.finishRefresh()
        }
        viewModel.dynamicDetailData.observe(this) {
            dynamic = it
            header.bind2(it)
            // Rows are cleared and rebuilt rather than diffed, so any position captured earlier no
            // longer applies.
            rows.clear()
            rows.addAll(DynamicCommentAdapter.rowsOf(it.comments))
            adapter.notifyDataSetChanged()
        }
        viewModel.addCommentResult.observe(this) {
            mBinding.commitEdit.setText("")
            // Resets the target to the dynamic without reopening the keyboard, which is hidden on
            // the next line.
            startReply(null, false)
            KeyboardUtils.hideSoftInput(this)
            // Refetches so the new comment shows up in the tree.
            viewModel.dynamicDetail(timelineId)
        }
        viewModel.delCommentData.observe(this) {
            ToastUtils2.show("删除成功")
            viewModel.dynamicDetail(timelineId)
        }
        viewModel.delDynamicResult.observe(this) {
            ToastUtils2.show("删除成功")
            // Skipped when the screen was opened with position -1.
            if (position >= 0) MessageBus.get<Int>("key_dynamic_list_position").post(position)
            finish()
        }
        // A like or unlike taken by the server: the posted copy carries the new isPraise and the
        // old count, which updatePraise moves by one (on a copy of its own, since other pages read
        // the same event).
        MessageBus.get<DynamicItem>("key_dynamic_item_upvote").observe(this) {
            val shown = it.copy()
            header.updatePraise(shown)
            // updatePraise runs for every event, but the held dynamic takes the values only when
            // the timeline ids match, so a like on another dynamic never changes this one.
            dynamic?.takeIf { d -> d.timelineId == shown.timelineId }?.let { d ->
                d.isPraise = shown.isPraise
                d.praiseNum = shown.praiseNum
            }
        }
    }

    override fun loadData() {
        // The first load calls the view model directly, so no refresh spinner is shown for it.
        viewModel.dynamicDetail(timelineId)
    }

    /** Points the input at [comment] (or at the dynamic) and opens the keyboard when [focus]. */
    private fun startReply(comment: DynamicCommentItem?, focus: Boolean = true) {
        replyTo = comment
        mBinding.commitEdit.hint = if (comment == null) "说点什么吧" else "回复 ${comment.nickName}："
        // focus is false only after a comment is sent, when the keyboard should stay closed.
        if (focus) {
            mBinding.commitEdit.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.commitEdit)
        }
    }

    private fun sendComment() {
        // Whitespace-only input counts as empty.
        val content = mBinding.commitEdit.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils2.show("请输入评论内容")
            return
        }
        val target = replyTo
        if (target == null) {
            // -1 and an empty user id mark a comment on the dynamic itself rather than a reply.
            viewModel.addComment(content, timelineId, -1, "")
        } else {
            // A reply carries the answered comment's id and its author's id.
            viewModel.addComment(content, timelineId, target.commentId, target.userId)
        }
    }

    /** Own dynamic: delete it (after a confirm); another's: report it. */
    private fun showMoreDialog(item: DynamicItem) {
        val dialog = BottomSheetDialog(this)
        // Ownership is decided by comparing the dynamic's userId with the id from
        // UserInfoManager.loadUserId().
        val own = item.userId == UserInfoManager.loadUserId()
        // Both sheet layouts need a ViewGroup root, since the options are added to it below.
        val sheet: ViewBinding = if (own) DialogDynamicDelBinding.inflate(layoutInflater) else DialogDynamicReportBinding.inflate(layoutInflater)
        val root = sheet.root as ViewGroup
        root.addView(sheetOption(if (own) "删除动态" else "举报") {
            // Dismissed first so the confirm dialog or the report screen does not appear over the
            // sheet.
            dialog.dismiss()
            if (own) {
                DialogHelper.showConfirmDialog(this, "确定删除这条动态吗？") { viewModel.delDynamic(item.timelineId) }
            } else {
                // The report gets both the author's id and this dynamic's id.
                ReportActivity.start(this, item.userId, item.timelineId)
            }
        })
        root.addView(sheetOption("取消") { dialog.dismiss() })
        dialog.setContentView(root)
        dialog.show()
    }

    private fun sheetOption(text: String, onClick: () -> Unit): TextView = TextView(this).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 16f
        setTextColor(resources.getColor(R.color.color_333333))
        // Each option is a full-width row 50dp tall.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50f).toInt())
        setOnClickListener { onClick() }
    }
}
