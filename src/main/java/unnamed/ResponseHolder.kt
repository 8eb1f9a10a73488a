package unnamed

/**
 * Holds a request together with a response; neither may be null.
 */
class ResponseHolder (
    val call: HttpRequest,
    val response: Dq7vycrOWMxcb1DWxLng
)
