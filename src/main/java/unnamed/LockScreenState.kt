package unnamed

/**
 * Lock screen PIN state: LoadingState while the unlock runs; ErrorState carries the attempts
 * counter (code) and the text shown under the dots.
 */
sealed class LockScreenState {
    object LoadingState : LockScreenState()
    class ErrorState(val code: Int, val message: String) : LockScreenState()
}
