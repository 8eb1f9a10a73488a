/*
 * Plain value holder; as a regular class it compares by reference, not by fields.
 */
package unnamed

class EmptyStateModel(
    val id: Long,
    val timestamp: Long,
    val title: String,
    val subtitle: String,
    val imageUrl: String
)
