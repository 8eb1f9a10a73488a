package unnamed

import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager

/**
 * Publishes launcher shortcuts through the ShortcutManager (API 25 or later; callers check the level).
 */
object ShortcutRegistry {
    @JvmStatic
    fun publish(manager: ShortcutManager, shortcuts: List<ShortcutInfo>) {
        manager.addDynamicShortcuts(shortcuts)
    }
}
