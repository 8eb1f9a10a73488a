/*
 * Groups an OnboardingRepository and a Callbacks instance as read-only properties.
 */
package unnamed

class ServiceBinding(
    val repository: OnboardingRepository,
    val cache: Callbacks
)
