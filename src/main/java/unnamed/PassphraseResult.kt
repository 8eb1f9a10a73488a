/*
 * Sealed result hierarchy; Message2 carries a text message.
 */
package unnamed

sealed class PassphraseResult : ErrorBodyConverter2() {
    class Message2(val message: String) : PassphraseResult()
}
