/*
 * Two singleton states, Loading and Idle, that a when can cover exhaustively.
 */
package unnamed

sealed class LoadState {
    object Loading : LoadState()
    object Idle : LoadState()
}
