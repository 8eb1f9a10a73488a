/*
 * Three UI states: one shared idle object and two states carrying messages.
 */
package unnamed

sealed class UiState6 {
    object Idle : UiState6()

    class Error(val message: String) : UiState6()

    class Failure(val message: String) : UiState6()
}
