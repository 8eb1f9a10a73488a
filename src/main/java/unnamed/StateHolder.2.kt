/*
 * Holds one SelectionState privately, fixed at construction.
 */
package unnamed

class StateHolder(
    private val state: SelectionState
)
