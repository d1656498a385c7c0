package unnamed

/** A node of a tree of list items (e.g. comments and their replies). */
abstract class TreeNode {
    abstract val childNode: List<TreeNode>?
}
