/*
 * A list is either loading or idle, nothing else.
 */
package unnamed

sealed class ListState {

	object Loading : ListState()

	object Idle : ListState()
}
