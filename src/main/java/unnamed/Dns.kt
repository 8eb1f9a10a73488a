package unnamed

import java.net.InetAddress
import java.net.UnknownHostException

/** A domain name service that resolves IP addresses for host names. */
interface Dns {
    /** Returns the IP addresses of `hostname`. */
    @Throws(UnknownHostException::class)
    fun lookup(hostname: String): List<InetAddress>

    companion object {
        @JvmField
        val coreUtils: CoreUtils = CoreUtils()
    }
}
