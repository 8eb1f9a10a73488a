package unnamed

/**
 * Result of the first support-login step (support/loginStep1); ViewHelpers' mapper unwraps it
 * from the response mapper's Optional.
 */
sealed class SupportLoginResultModel {
    class AbTestingPresenter(val message: String) : SupportLoginResultModel()
    object Loading : SupportLoginResultModel()
}
