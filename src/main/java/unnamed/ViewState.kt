/*
 * Closed set of screen states: loading, content, failure and empty.
 */
package unnamed

sealed class ViewState : ErrorBodyConverter2() {

    object Loading : ViewState()
    object Content : ViewState()
    object Failure : ViewState()
    object Empty : ViewState()
}
