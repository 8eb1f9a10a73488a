/*
 * Chooses a user-facing error string from resources. NoConnectionException, including its
 * subclasses, gives the no-internet message, and any other Throwable gives the generic login error
 * message.
 */
package unnamed

import renrerel.kotlin.exceptions.NoConnectionException
import ru.avapeter.selfservice.R

class NetworkErrorMessageMapper(resourceProvider: ResourceProvider) : ExceptionMessageMapper(resourceProvider) {

    override fun describe(exception: Throwable): String {
        return if (exception is NoConnectionException) {
            resources.getString(R.string.error_no_internet_occurred)
        } else {
            resources.getString(R.string.login_unspecified_error)
        }
    }
}
