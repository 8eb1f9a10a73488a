/*
 * Adapts the OkHttp TLS platform to Android by building an ordered list of socket adapters and
 * keeping only those reporting isSupported. TLS configuration and protocol lookup both go to the
 * first adapter in that list that matches the socket. Trust cleaning uses Android's
 * X509TrustManagerExtensions when they accept the trust manager, otherwise the superclass
 * behaviour.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

class AndroidTlsPlatform : Platform() {
    /**
     * List order sets priority, because find returns the first match; the API 29 adapter is listed
     * only on Android at SDK 29 or above.
     */
    private val providers: List<SocketPlatformAdapter> = listOfNotNull<SocketPlatformAdapter>(
        if (Platform.isAndroid && Build.VERSION.SDK_INT >= 29) Api29SocketAdapter() else null,
        LazySocketAdapter(AndroidSocketAdapter.FACTORY),
        LazySocketAdapter(ConscryptSocketAdapter.FACTORY),
        LazySocketAdapter(BouncyCastleSocketAdapter.FACTORY)
    ).filter { it.isSupported }

    /**
     * The per-host NetworkSecurityPolicy call is newer than some supported API levels, so the lint
     * check is suppressed here.
     */
    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    override fun buildTrustCleaner(trustManager: X509TrustManager): ErrorBodyConverter2 {
        // the extensions reject trust managers they cannot wrap
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        val cleaner = if (extensions != null) AndroidTrustCleaner(trustManager, extensions) else null
        return cleaner ?: super.buildTrustCleaner(trustManager)
    }

    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // If no adapter matches, the socket is left unconfigured and no error is raised.
        providers.find { it.matchesSocket(sslSocket) }?.configureSocket(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Returns null when no adapter matches the socket.
        return providers.find { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)
    }

    companion object {

        val isSupported: Boolean = isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
