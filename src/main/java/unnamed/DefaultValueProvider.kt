/*
 * A response handler that ignores every response and always maps it to ViewState4.Idle.
 */
package unnamed

class DefaultValueProvider(
    converter: ErrorBodyConverter
) : AbstractResponseHandler<Any, Any>(converter) {

    override fun mapResponse(response: Any): Any =
        ViewState4.Idle
}
