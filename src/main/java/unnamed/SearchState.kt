/*
 * Search states; Loading and EhrFound carry a token, but only EhrFound has data-class equality.
 */
package unnamed

sealed class SearchState {
	object Idle : SearchState()
	class Loading(val token: String) : SearchState()
	object Empty : SearchState()
	data class EhrFound(val token: String) : SearchState()
	object Error : SearchState()
}
