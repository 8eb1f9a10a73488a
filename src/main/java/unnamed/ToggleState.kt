/*
 * Read-only enabled and visibility flags that implementers must supply.
 */
package unnamed

interface ToggleState {
    val isEnabled: Boolean
    val isVisible: Boolean
}
