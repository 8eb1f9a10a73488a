/*
 * Holds an OnboardingRepository as a read-only property and is visible only within the module.
 */
package unnamed

internal class OnboardingPresenter(val repository: OnboardingRepository)
