/*
 * A sealed set of view states made of nine parameterless singletons plus one state that carries a
 * message string.
 */
package unnamed

sealed class UiState8 : ViewState() {
	object IdleState : UiState8()
	object OpenedState : UiState8()
	object ClosedState : UiState8()
	object ReadyState : UiState8()
	object PendingState : UiState8()
	object CollapsedState : UiState8()
	object ExpandedState : UiState8()
	object ShownState : UiState8()
	object HiddenState : UiState8()
	class MessageState(val message: String) : UiState8()
}
