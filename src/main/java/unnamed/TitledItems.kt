/*
 * Mutable pair of a nullable title and a nullable TreeNode list.
 */
package unnamed

class TitledItems {
    @JvmField var title: String? = null
    @JvmField var items: List<TreeNode>? = null
}
