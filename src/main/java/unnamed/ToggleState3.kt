/*
 * Either off, or on with a flag telling whether it is enabled.
 */
package unnamed

sealed class ToggleState3 {
    object Off : ToggleState3()
    class On(val enabled: Boolean) : ToggleState3()
}
