/*
 * The pin code is either absent or kept only in encoded string form.
 */
package unnamed

sealed class PinCodeState {

    object EmptyPinCodeState : PinCodeState()

    class EncodedPinCodeState(val encodedPinCode: String) : PinCodeState()
}
