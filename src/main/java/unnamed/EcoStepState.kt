/*
 * A step's load state: loading, failed with its error, or loaded.
 */
package unnamed

sealed class EcoStepState {
    object Loading : EcoStepState()
    class Failure(val code: Int, val error: Throwable) : EcoStepState()
    class StepState(val code: Int, val step: EcoStep) : EcoStepState()
}
