package com.pelviza.live.blinddate.page.near.adapter

import android.app.Activity
import android.content.Context
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.dynamic.DynamicCommentItem
import com.pelviza.live.blinddate.entity.dynamic.FirstLevelCommentItem
import com.pelviza.live.blinddate.entity.dynamic.SecondLevelCommentItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.TreeNode
import unnamed.gone
import unnamed.show

/**
 * The comments of a dynamic, flattened from their tree: each comment, then its replies indented
 * under it. A row's click (reply) and its delete button (own comments only) go to the item-child
 * listener with the ids commentRoot and tvDelComment.
 */
class DynamicCommentAdapter(
    context: Context,
    rows: List<TreeNode>,
    layoutId: Int = R.layout.item_dynamic_comment
) : RecyclerViewCommonAdapter<TreeNode>(context, rows, layoutId) {

    override fun convert(holder: RecyclerViewCommonViewHolder, data: TreeNode, position: Int) {
        val reply = data is SecondLevelCommentItem
        val comment = commentOf(data)
        val indent = DensityUtils.dp2px(if (reply) 61f else 15f).toInt()
        holder.itemView.setPaddingRelative(indent, holder.itemView.paddingTop, holder.itemView.paddingEnd, holder.itemView.paddingBottom)

        val headView = holder.getView<HeadView>(R.id.headView)
        headView.setHeadUrl(comment.avatarUrl)
        headView.setOnClickListener {
            if (context is Activity) headView.openUserHome(context, comment.userId)
        }
        holder.setText2(R.id.tvNickName, comment.nickName)
        holder.setText2(
            R.id.tvCommentContent,
            if (reply && comment.replyNickName.isNotEmpty()) "回复 ${comment.replyNickName}：${comment.content}" else comment.content
        )
        holder.setText2(R.id.tvTime, DateUtils.formatRelativeTime(comment.publishTime))
        if (comment.isSelf == 1) holder.getView<android.view.View>(R.id.tvDelComment).show()
        else holder.getView<android.view.View>(R.id.tvDelComment).gone()
        holder.addOnClickListener(R.id.commentRoot, R.id.tvDelComment)
    }

    companion object {
        fun commentOf(node: TreeNode): DynamicCommentItem = when (node) {
            is FirstLevelCommentItem -> node.itemData
            is SecondLevelCommentItem -> node.itemData
            else -> throw IllegalArgumentException("not a comment row: $node")
        }

        /** The rows for [comments]: each comment followed by its replies. */
        fun rowsOf(comments: List<DynamicCommentItem?>): List<TreeNode> {
            val rows = ArrayList<TreeNode>()
            for (comment in comments) {
                if (comment == null) continue
                val replies = comment.subCommentList.map { SecondLevelCommentItem(itemData = it.also { r -> r.customParentCommentId = comment.commentId }) }
                rows.add(FirstLevelCommentItem(replies, comment))
                rows.addAll(replies)
            }
            return rows
        }
    }
}
