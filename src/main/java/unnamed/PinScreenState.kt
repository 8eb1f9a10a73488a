/*
 * States a PIN screen emits: an enabled flag, a visibility flag or the original PIN code.
 */
package unnamed

sealed class PinScreenState {
    class EnabledState(val value: Boolean) : PinScreenState()
    class VisibleState(val value: Boolean) : PinScreenState()
    class PinCodeState(val originalPinCode: String) : PinScreenState()
}
