/*
 * Holds only the ServiceRequestSource it is constructed with.
 */
package unnamed

class ConfirmPasswordChangeUseCase(
    val source: ServiceRequestSource,
)
