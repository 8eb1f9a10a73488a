/*
 * Two parameterless UI events, Refresh and Dismiss, each a singleton object.
 */
package unnamed

sealed class UiEvent {
    object Refresh : UiEvent()
    object Dismiss : UiEvent()
}
