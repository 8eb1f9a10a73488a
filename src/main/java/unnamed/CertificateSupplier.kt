/*
 * Declares one loader that returns a KeyHolder2 or null.
 */
package unnamed

import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException

interface CertificateSupplier {
    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    fun loadKeyStore(): KeyHolder2?
}
