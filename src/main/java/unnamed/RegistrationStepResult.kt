package unnamed

/**
 * Result of the third registration step (ActionConsumer case 1): Empty is a completed step with
 * nothing to show.
 */
sealed class RegistrationStepResult {
    object Empty : RegistrationStepResult()
}
