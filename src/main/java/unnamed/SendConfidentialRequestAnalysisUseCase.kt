package unnamed

/**
 * The use case the confidential-request dialog's view model receives; the view model calls
 * nothing on it yet.
 */
class SendConfidentialRequestAnalysisUseCase
