/*
 * Wraps a nullable RecordsRepository in a single read-only property.
 */
package unnamed

class ItemWrapper(
    val repository: RecordsRepository?
)
