package unnamed

internal class ChildrenFlag(
        @field:JsonFieldName("hasChildren")
        private val hasChildren: Boolean
)
