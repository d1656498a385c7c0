/*
 * A tree node carrying a DynamicCommentItem; its child list defaults to null.
 */
package com.pelviza.live.blinddate.entity.dynamic

import unnamed.TreeNode

class SecondLevelCommentItem(
    override val childNode: List<TreeNode>? = null,
    val itemData: DynamicCommentItem
) : TreeNode()
