/*
 * Closed set of two screen events, Refresh and Dismiss, each a singleton.
 */
package unnamed

sealed class ScreenEvent2 {
        object Refresh : ScreenEvent2()
        object Dismiss : ScreenEvent2()
    }
