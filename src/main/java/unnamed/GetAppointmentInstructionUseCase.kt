/*
 * Holds one SummaryLookupService, fixed at construction; adds no behaviour.
 */
package unnamed

class GetAppointmentInstructionUseCase(val value: SummaryLookupService)
