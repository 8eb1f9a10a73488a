package unnamed

/**
 * Whether the dashboard's eco (IVF) card is collapsed; kept for the app's lifetime.
 */
class EcoCollapseStateStorage {

    private var collapsed = false

    fun isEnabled(): Boolean = collapsed

    fun setEnabled(enabled: Boolean) {
        collapsed = enabled
    }
}
