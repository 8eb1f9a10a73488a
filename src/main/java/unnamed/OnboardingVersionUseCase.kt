/*
 * Keeps a LabeledResultSource as its only dependency, exposed as a property.
 */
package unnamed

class OnboardingVersionUseCase(val source: LabeledResultSource)
