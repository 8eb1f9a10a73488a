package unnamed

/**
 * There are only two events, so a when over them needs no else branch.
 */
sealed class UiEvent2 {
    object Refresh : UiEvent2()
    object Dismiss : UiEvent2()
}
