/*
 * Reads the private key and certificate stored under the alias MasterKey in the Android keystore
 * and wraps them as a KeyPairWrapper. It returns null when either the key or the certificate is
 * absent.
 */
package unnamed

import java.security.KeyPair
import java.security.KeyStore
import java.security.PrivateKey
import javax.inject.Inject

class MasterKeyProvider @Inject constructor() : CertificateSupplier {

    override fun loadKeyStore(): KeyHolder2? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

        val applicationKey = keyStore.getKey("MasterKey", null) as? PrivateKey ?: return null
        val applicationCrtObj = keyStore.getCertificate("MasterKey")

        return KeyPairWrapper(KeyPair(applicationCrtObj?.publicKey ?: return null, applicationKey))
    }
}
