/*
 * OkHttp interceptor that adds an HMAC-SHA256 "Digest" header to requests whose URL contains one
 * of a fixed set of path fragments; all other requests pass through unchanged. The body is read
 * into a buffer and signed with a key held in the class. The request is then rebuilt with the
 * base64 signature before proceeding.
 */
package unnamed

import android.util.Base64

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class RequestSigningInterceptor : Interceptor {

    val lock = CommonHelper()

    private companion object {
        @JvmStatic
        private val signedPaths = listOf("auth/login",
                "auth/recoveryPasswordStep1",
                "auth/recoveryPasswordStep2",
                "auth/recoveryPasswordStep3",
                "registrationStep1",
                "online-appointments/makeAppointmentStep1",
                "online-appointments/makeAppointmentStep2",
                "feedback/result",
                "service-info")

        @JvmStatic
        private val utf8Charset: Charset = Charset.forName("UTF-8")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url

        // Matching is by substring of the full URL, so longer paths or query strings containing a
        // fragment also match, e.g. ".../auth/login?x=1".
        if (signedPaths.any { url.toString().contains(it) }) {
            // A request without a body leaves the buffer empty, so it is signed over an empty
            // string too.
            var body = ""
            try {
                val buffer = Buffer()
                request.body?.writeTo(buffer)
                body = buffer.readUtf8()
            } catch (e: Exception) {
                // an unreadable body is signed as an empty string
            }

            // Strips the header and footer markers and the newlines so that only the inner base64
            // text is decoded below.
            val clientSignKey = ConsoleLogger.decodeBase64("LS0tLS1CRUdJTiBtb2JpbGVrZXkyNTYtLS0tLQpDMTNxeEE1M0ZUeW51dzRUcEsvWCtWTlkxZElveDUySkxMU3RlRXV5QWRFPQotLS0tLUVORCBtb2JpbGVrZXkyNTYtLS0tLQ==")
                    .replace("-----BEGIN mobilekey256-----", "")
                    .replace("-----END mobilekey256-----", "")
                    .replace("\n", "")

            val hmacKey = "HmacSHA256"
            val signingKey = SecretKeySpec(Base64.decode(clientSignKey, Base64.DEFAULT), hmacKey)

            val mac = Mac.getInstance(hmacKey)
            mac.init(signingKey)

            val digest = mac.doFinal(body.toByteArray(utf8Charset))
            // Base64.DEFAULT wraps lines, so the newlines are removed to keep the header value on
            // one line.
            val signature = Base64.encodeToString(digest, Base64.DEFAULT).replace("\n", "")


            val builder = request.newBuilder()
            builder.header("Digest", "SHA-256=$signature")
            request = builder.build()
        }
        return chain.proceed(request)
    }

}
