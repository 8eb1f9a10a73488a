/*
 * Data class record whose equality compares all five fields, including the value.
 */
package unnamed

data class BooleanEntity(
    val ehrId : Long,
    val groupId: String,
    val elementId: String,
    val elementSubType: String,
    val value: Boolean
)
