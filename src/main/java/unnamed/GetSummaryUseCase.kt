/*
 * Holds a summary attachment repository, exposed as config, and defines no behavior.
 */
package unnamed

class GetSummaryUseCase(val config: SummaryAttachmentRepository)
