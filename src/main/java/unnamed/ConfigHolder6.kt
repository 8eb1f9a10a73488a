package unnamed

/**
 * Wraps one SummaryAttachmentRepository; equality is by reference, not by contents.
 */
class ConfigHolder6(val config: SummaryAttachmentRepository)
