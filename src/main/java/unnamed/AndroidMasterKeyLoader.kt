package unnamed

import java.security.KeyStore

class AndroidMasterKeyLoader : CertificateSupplier {
    override fun loadKeyStore(): KeyHolder? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The keystore must be loaded before getKey.
        keyStore.load(null)
        val key = keyStore.getKey("MasterKey", null)
        // Null when no key exists under that alias.
        return if (key != null) BaseKeyHolder(key) else null
    }
}
