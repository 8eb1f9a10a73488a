package unnamed

/**
 * A stored on/off state that the screen reads and changes.
 */
interface Collapsible {
    val enabled: Boolean

    fun setEnabled(enabled: Boolean)
}
