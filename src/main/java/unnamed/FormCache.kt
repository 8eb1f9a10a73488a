package unnamed

/**
 * Sends the feedback form through the feedback gateway it holds.
 */
class FormCache(@JvmField val feedbackRepository: FeedbackSender)
