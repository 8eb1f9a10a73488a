/*
 * Holds display settings as read-only properties set once from the constructor arguments, with no
 * range checks.
 */
package unnamed

/**
 * Настройки отображения.
 */
class ViewSettings(
    pageSize: Int,
    maxLines: Int,
    showAvatars: Boolean,
    showTimestamps: Boolean,
    compactMode: Boolean,
) {
    val pageSize: Int = pageSize

    val maxLines: Int = maxLines

    val showAvatars: Boolean = showAvatars

    val showTimestamps: Boolean = showTimestamps

    val compactMode: Boolean = compactMode
}
