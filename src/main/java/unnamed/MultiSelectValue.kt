/*
 * Holds an id, a text value and an ordinal, compared by value.
 */
package unnamed

data class MultiSelectValue(
	val id: Int,
	val value: String,
	val ordinal: Int
)
