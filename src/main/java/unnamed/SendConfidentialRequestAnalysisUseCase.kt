package unnamed

/**
 * The use case the confidential-request dialog's view model receives; the dialog sends the request
 * through its [repository].
 */
class SendConfidentialRequestAnalysisUseCase(val repository: ConfidentialResultsRepository)
