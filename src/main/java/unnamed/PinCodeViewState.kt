/*
 * View states of the PIN screen: enabled and visible flags, and the entered code.
 */
package unnamed

sealed class PinCodeViewState {
    class EnabledState(val value: Boolean) : PinCodeViewState()
    class VisibleState(val value: Boolean) : PinCodeViewState()
    class PinCodeState(val originalPinCode: String) : PinCodeViewState()
}
