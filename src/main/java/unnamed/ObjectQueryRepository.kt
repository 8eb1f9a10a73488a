package unnamed

class ObjectQueryRepository(
    private val delegate: Service2
) : TextFormatter2 {
    override fun format(objectId: String, queryParam: String, flag: Boolean): Result3<AnalyzeResultsResponse> {
        // queryParam is ignored. Only objectId and flag reach the delegate.
        return delegate.getAnalyzesWithFlag(objectId, flag)
    }
}
