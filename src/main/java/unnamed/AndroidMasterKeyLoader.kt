/*
 * Reads the "MasterKey" entry from the Android key store and wraps it in a KeyHolder, returning
 * null when it is absent.
 */
package unnamed

import java.security.KeyStore

class AndroidMasterKeyLoader : CertificateSupplier {
    override fun loadKeyStore(): KeyHolder2? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val key = keyStore.getKey("MasterKey", null)
        return if (key != null) KeyHolder(key) else null
    }
}
