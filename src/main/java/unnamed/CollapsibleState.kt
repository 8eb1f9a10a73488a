/*
 * Keeps a collapsed flag in SettingsStore under "is_collapsed" (default false) as the Collapsible
 * enabled state.
 */
package unnamed

class CollapsibleState(
    settings: SettingsStore
) : Collapsible {

    val collapsed = settings.getBoolean("is_collapsed", false)

    override val enabled: Boolean
        get() = collapsed.value

    override fun setEnabled(enabled: Boolean) {
        collapsed.value = enabled
    }
}
