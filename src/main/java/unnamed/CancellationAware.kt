/*
 * Contract for objects that supply a CancellationException, extending CoroutineKeys.
 */
package unnamed

import java.util.concurrent.CancellationException

interface CancellationAware : CoroutineKeys {

    fun cancellationException(): CancellationException
}
