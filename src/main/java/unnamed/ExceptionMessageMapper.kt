/*
 * Turns a throwable into a user-facing message string, looked up through the resource provider
 * according to the exception's type.
 */
package unnamed

import java.net.SocketTimeoutException
import renrerel.kotlin.exceptions.NoConnectionException
import renrerel.kotlin.exceptions.ServiceUnavailableException
import ru.avapeter.selfservice.R

open class ExceptionMessageMapper(
        val resources: ResourceProvider
) : ThrowableMapper {

    override fun describe(e: Throwable): String = with(resources) {

        // Branches are checked in order with is, so subclasses match too; any other throwable
        // falls back to the generic unspecified-error string.
        when {
            e is NoConnectionException -> getString(R.string.error_no_internet_occurred)
            e is SocketTimeoutException -> getString(R.string.error_connection_timeout)
            e is ServiceUnavailableException -> getString(R.string.error_service_unavailable)
            else -> getString(R.string.error_unspecified_occurred)
        }

    }
}
