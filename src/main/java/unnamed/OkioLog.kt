/*
 * Shared java.util.logging logger named okio.Okio, exposed as a static field.
 */
package unnamed

import java.util.logging.Logger

internal object OkioLog {

    @JvmField
    val LOGGER = Logger.getLogger("okio.Okio")
}
