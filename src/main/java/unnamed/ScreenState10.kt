/*
 * Screen state hierarchy built on AbstractPlaceholder, with a single idle state.
 */
package unnamed

sealed class ScreenState10 : AbstractPlaceholder() {
    object Idle : ScreenState10()
}
