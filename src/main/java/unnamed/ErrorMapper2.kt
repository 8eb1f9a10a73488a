/*
 * Maps the outcomes of support-login step one: error bodies become AbTestingPresenter and
 * successful responses become Loading.
 */
package unnamed

class ErrorMapper2(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<SupportLoginStep1Response, SupportLoginResultModel>(errorBodyConverter) {
    /**
     * A null message is passed on as an empty string.
     */
    override fun handleErrorBody(errorBody: ErrorBody): SupportLoginResultModel =
        SupportLoginResultModel.AbTestingPresenter(errorBody.message.orEmpty())

    /**
     * The response contents are not read.
     */
    override fun mapResponse(response: SupportLoginStep1Response): SupportLoginResultModel =
        SupportLoginResultModel.Loading
}
