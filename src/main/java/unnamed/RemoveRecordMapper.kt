package unnamed

/**
 * Maps the growth record removal response, which carries no data of its own.
 */
class RemoveRecordMapper(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<ViewModelStub, Unit>(errorBodyConverter) {

    override fun mapResponse(response: ViewModelStub) = Unit
}
