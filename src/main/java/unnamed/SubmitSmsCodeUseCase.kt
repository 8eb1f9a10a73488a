/*
 * Use case holding the decision repository it delegates to.
 */
package unnamed

class SubmitSmsCodeUseCase(val delegate: DecisionRepository)
