/*
 * Closed set of two singleton markers, one for context, one scope.
 */
package unnamed

sealed class Markers {
    object NoOpContext : Markers()
    object NoOpScope : Markers()
}
