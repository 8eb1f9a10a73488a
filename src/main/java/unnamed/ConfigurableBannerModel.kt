/*
 * Immutable banner data whose image and navigation target may be absent.
 */
package unnamed

data class ConfigurableBannerModel(
    val id: Long,
    val isViewed: Boolean,
    val title: String,
    val body: String,
    val priority: Int,
    val backgroundColor: String,
    val imageUrl: String?,
    val transition: NavigationTarget?
)
