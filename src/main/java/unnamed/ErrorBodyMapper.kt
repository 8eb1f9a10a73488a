package unnamed

class ErrorBodyMapper(serviceFactory: ServiceProxyFactory) : AbstractResponseHandler(serviceFactory) {
    public override fun handleErrorBody(errorBody: ErrorBody): Outcome {
        // A missing error message becomes an empty string rather than null.
        return Outcome.Success(errorBody.error ?: "")
    }

    override fun handleEmptyBody(successBody: EmptyResponse?): Outcome {
        return Outcome.Empty
    }
}
