package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Both ids stay private and are mapped by the names given in JsonFieldName.
 */
class ParentChildRelation(
    @field:SerializedName("parentId")
    private val parentId: Long,
    @field:SerializedName("childId")
    private val childId: Long
)
