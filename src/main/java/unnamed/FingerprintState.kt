/*
 * Fingerprint states: loading, idle, or an error with its message.
 */
package unnamed

sealed class FingerprintState {
    object Loading : FingerprintState()
    object Idle : FingerprintState()
    class Error(val message: String) : FingerprintState()
}
