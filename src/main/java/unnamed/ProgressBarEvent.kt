/*
 * Progress bar events: initial, loading or empty, each a singleton.
 */
package unnamed

sealed class ProgressBarEvent {

    object Initial : ProgressBarEvent()

    object Loading : ProgressBarEvent()

    object Empty : ProgressBarEvent()
}
