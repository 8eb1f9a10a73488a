/*
 * Subclasses OkHttp's Android socket adapter for the given SSLSocket class and inherits its
 * behaviour unchanged.
 */
package unnamed

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import okhttp3.internal.platform.android.AndroidSocketAdapter as SslSocketAdapter

internal class SslSocketFactoryAdapter(
    sslSocketClass: Class<in SSLSocket>,
    sslSocketFactoryClass: Class<in SSLSocketFactory>,
    paramClass: Class<*>,
) : SslSocketAdapter(sslSocketClass)
