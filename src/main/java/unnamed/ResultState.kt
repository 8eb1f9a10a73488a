/*
 * Closed set of states: idle, a failure holding its error, or a list of cells that is loaded,
 * refreshed, updated or appended.
 */
package unnamed

sealed class ResultState {
    object Idle : ResultState()
    class Failure(val error: Throwable) : ResultState()
    class Loaded(val items: List<CellItem>) : ResultState()
    class Refreshed(val items: List<CellItem>) : ResultState()
    class Updated(val items: List<CellItem>) : ResultState()
    class Appended(val items: List<CellItem>) : ResultState()
}
