package unnamed

class ErrorResponseHandler(errorBodyConverter: ErrorBodyConverter) :
    ReadWriteState(errorBodyConverter) {

    /**
     * The response is ignored; every call yields ResponseResult.Empty.
     */
    override fun mapResponse(response: ApiResponse): Any {
        return ResponseResult.Empty
    }
}
