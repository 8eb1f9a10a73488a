/*
 * Closed tree: named groups of child nodes, and leaves with id, label and description.
 */
package unnamed

sealed class TreeNode {
    class GroupNode(val name: String?, val children: List<TreeNode>) : TreeNode()
    class LeafNode(val id: Long, val label: String, val description: String) : TreeNode()
}
