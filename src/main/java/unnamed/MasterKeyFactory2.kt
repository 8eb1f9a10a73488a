/*
 * Creates a 256-bit AES key inside the Android Keystore under the fixed alias MasterKey, for
 * encryption and decryption with CBC and PKCS7 padding, and returns it wrapped in KeyHolder.
 */
package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import javax.crypto.KeyGenerator

class MasterKeyFactory2 : CipherFactory {
    override fun create(): KeyHolder2 {
        val keyGenerator =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

        // Turning off randomized encryption lets callers supply their own IV.
        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                "MasterKey",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setRandomizedEncryptionRequired(false)
                .setKeySize(256)
                .build()
        )
        return KeyHolder(keyGenerator.generateKey())
    }
}
