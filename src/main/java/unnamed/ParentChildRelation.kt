/*
 * Pairs a parent id with a child id, each mapped to its JSON field name.
 */
package unnamed


class ParentChildRelation(
    @field:JsonFieldName("parentId")
    private val parentId: Long,
    @field:JsonFieldName("childId")
    private val childId: Long
)
