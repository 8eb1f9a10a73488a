/*
 * Photo loading states: idle, pending or loading, each a singleton.
 */
package unnamed

sealed class PhotoState {
    object Idle : PhotoState()
    object Pending : PhotoState()
    object Loading : PhotoState()
}
