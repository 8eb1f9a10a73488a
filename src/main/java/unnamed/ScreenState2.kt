package unnamed

/**
 * Loading is a single shared object; Failure and StepState are new per use.
 */
sealed class ScreenState2 {
    object Loading : ScreenState2()
    class Failure(val code: Int, val error: Throwable) : ScreenState2()
    class StepState(val code: Int, val step: EcoStep) : ScreenState2()
}
