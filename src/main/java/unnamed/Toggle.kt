/*
 * Declares a boolean switch read through get, changed through setEnabled.
 */
package unnamed

interface Toggle {
    fun get(): Boolean

    fun setEnabled(enabled: Boolean)
}
