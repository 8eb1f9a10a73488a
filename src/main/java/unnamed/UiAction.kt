/*
 * Three singleton actions in a sealed class, so a when over UiAction needs no else branch.
 */
package unnamed

sealed class UiAction {
    object Confirm : UiAction()
    object Dismiss : UiAction()
    object Retry : UiAction()
}
