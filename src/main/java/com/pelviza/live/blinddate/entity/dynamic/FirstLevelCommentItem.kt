/*
 * A tree node that carries a DynamicCommentItem and an optional list of child nodes.
 */
package com.pelviza.live.blinddate.entity.dynamic

import unnamed.TreeNode

class FirstLevelCommentItem(
    override val childNode: List<TreeNode>?,
    var itemData: DynamicCommentItem,
) : TreeNode()
