package unnamed

import java.net.SocketTimeoutException

import renrerel.kotlin.exceptions.NoConnectionException
import renrerel.kotlin.exceptions.ServiceUnavailableException
import renrerel.kotlin.exceptions.UnspecifiedException

import timber.log.Timber

class NetworkErrorInterceptor(
    val networkChecker: ToggleState
) : cDytAKAS8gBf9tsU {
    /**
     * The network check runs before the request, so no request is sent while
     * networkChecker.isVisible is false.
     */
    override fun iWxGtQnFK3Ejj4XQu0(chain: qu9DsMXrKHrdWViLI9y): Dq7vycrOWMxcb1DWxLng {
        if (!networkChecker.isVisible) throw NoConnectionException()
        try {
            val response = chain.KrrcSMReOtn2xhK0dNZvdMKPVMS(chain.y61wN2d5JekZpCxk2eKuJ8mngVO2Y)
            // Statuses 500 and 503 both become ServiceUnavailableException; every other status is
            // returned unchanged.
            if (response.YGrmlw8EP2RkMqduGsSae == 503 || response.YGrmlw8EP2RkMqduGsSae == 500) throw ServiceUnavailableException()
            return response
        } catch (err: Throwable) {
            // Rethrown as is, so the catch does not wrap the exception thrown just above.
            if (err is ServiceUnavailableException) throw err

            // Timeouts are logged and passed on unwrapped
            if (err is SocketTimeoutException) {
                Timber.e(err)
                throw err
            }

            // Every other Throwable is logged, then rethrown wrapped in UnspecifiedException.
            Timber.e(err)
            if (Timber.treeCount > 0) {
                Timber.w(null, "Exception was wrapped into NoConnectionException")
            }
            throw UnspecifiedException(err)
        }
    }
}
