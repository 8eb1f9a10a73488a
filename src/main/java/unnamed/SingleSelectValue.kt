package unnamed

/**
 * A single-select option; equality and hashing compare id, value and ordinal.
 */
data class SingleSelectValue(
    val id: Int,
    val value: String,
    val ordinal: Int
)
