package unnamed

/**
 * model is nullable; the wrapper holds nothing else.
 */
class ChatSocketUrlProvider(val model : ApiUrlBuilder?) {

    // The chat socket's path on the endpoint is lost; the endpoint's root is the plainest form.
    fun getUrl(): String = model!!.buildUrl("")
}
