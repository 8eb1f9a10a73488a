/*
 * Turns any exception into user-facing text: a no-internet message for NoConnectionException,
 * otherwise a generic service-unavailable message, read through the inherited resources.
 */
package unnamed

import renrerel.kotlin.exceptions.NoConnectionException
import ru.avapeter.selfservice.R

class ErrorMessageResolver(
        resources: ResourceProvider
) : ExceptionMessageMapper(resources) {

    override fun describe(exception: Throwable): String {
        val message = if (exception is NoConnectionException)
            R.string.error_no_internet_occurred
        else
            R.string.upload_documents_service_not_available
        return resources.getString(message)
    }
}
