package unnamed

import android.util.Base64

import java.io.IOException
import java.nio.charset.Charset

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class RequestSigningInterceptor : cDytAKAS8gBf9tsU {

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

    /**
     * Only requests whose url matches an entry in signedPaths are changed. Every other request
     * passes through untouched.
     */
    @Throws(IOException::class)
    override fun iWxGtQnFK3Ejj4XQu0(chain: qu9DsMXrKHrdWViLI9y): Dq7vycrOWMxcb1DWxLng {
        var request = chain.y61wN2d5JekZpCxk2eKuJ8mngVO2Y
        val url = request.iWxGtQnFK3Ejj4XQu0

        if (signedPaths.any { kotlin.text.J44KRH0nZ2CA768UcJxQf.CzZMYoHvXo6Z8(url.YRCqs4nyxZgF, it) }) {
            // If reading the body fails or there is no body, the signature covers an empty string.
            var body = ""
            try {
                val buffer = SvO54mCFAF()
                request.iIilfuZaFlSg5L1puZ?.KrrcSMReOtn2xhK0dNZvdMKPVMS(buffer)
                body = buffer.rJKZWwtMGn3SslV7oPfk5Rvrn2gI8()
            } catch (e: Exception) {
                // an unreadable body is signed as an empty string
            }

            // The key is stored as text with BEGIN and END marker lines. The markers and newlines
            // are stripped before it is Base64-decoded.
            val clientSignKey = ConsoleLogger.decodeBase64("LS0tLS1CRUdJTiBtb2JpbGVrZXkyNTYtLS0tLQpDMTNxeEE1M0ZUeW51dzRUcEsvWCtWTlkxZElveDUySkxMU3RlRXV5QWRFPQotLS0tLUVORCBtb2JpbGVrZXkyNTYtLS0tLQ==")
                    .replace("-----BEGIN mobilekey256-----", "")
                    .replace("-----END mobilekey256-----", "")
                    .replace("\n", "")

            val hmacKey = "HmacSHA256"
            val signingKey = SecretKeySpec(Base64.decode(clientSignKey, Base64.DEFAULT), hmacKey)

            val mac = Mac.getInstance(hmacKey)
            mac.init(signingKey)

            // HMAC-SHA256 over the body's UTF-8 bytes gives 32 bytes, which encode to 44 Base64
            // characters.
            val digest = mac.doFinal(body.toByteArray(utf8Charset))
            // Base64.DEFAULT appends a newline, which would corrupt the header value.
            val signature = Base64.encodeToString(digest, Base64.DEFAULT).replace("\n", "")


            val builder = hhNFwZl1iaYwAPtN.S0pL2XZBZA4(request)
            // The header is sent as "Digest: SHA-256=<signature>".
            builder.KrrcSMReOtn2xhK0dNZvdMKPVMS("Digest", "SHA-256=$signature")
            request = builder.X3Yl47W6qeLqh()
        }
        return chain.KrrcSMReOtn2xhK0dNZvdMKPVMS(request)
    }

}
