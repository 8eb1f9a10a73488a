/*
 * Declares one operation that turns an X509 certificate into another.
 */
package unnamed

import java.security.cert.X509Certificate

interface CertificateTransformer {
    fun transform(certificate: X509Certificate): X509Certificate
}
