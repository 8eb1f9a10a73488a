/*
 * Display settings for an icon button: icon resource, title, optional subtitle and badge flag.
 */
package unnamed

data class IconActionButtonConfiguration(
    val iconRes: Int,
    val title: String,
    val subtitle: String?,
    val hasBadge: Boolean
)
