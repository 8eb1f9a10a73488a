/*
 * Holds one hasChildren boolean, read and written under the JSON name "hasChildren".
 */
package unnamed

class ChildrenFlag(
        @field:JsonFieldName("hasChildren")
        private val hasChildren: Boolean
)
