/*
 * Holds whether a PIN is enabled, together with a list of PIN code strings.
 */
package unnamed

class PinCodeState2(val isPinEnabled: Boolean, val pinCodes: List<String>)
