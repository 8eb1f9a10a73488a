package unnamed

/**
 * Maps the checkup update response, which carries no data of its own.
 */
class CheckupUpdateResponseMapper(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<EmptyResult, Unit>(errorBodyConverter) {

    override fun mapResponse(response: EmptyResult) = Unit
}
