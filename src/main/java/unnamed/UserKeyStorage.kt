/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using the secret key
 * held by the injected key storage. Encryption needs a generated key and throws if there is none.
 * Decryption returns null when the key is absent or any cipher step fails, and it logs only if
 * Timber has a tree planted.
 */
package unnamed

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

import ru.syrivel.lk.data.common.encryption.user.util.UserKeyIsNotGeneratedException

import timber.log.Timber

class UserKeyStorage(
    keyStorage: KeyStorageApi,
) : KeyStorageBase(keyStorage) {

    override fun encrypt(data: ByteArray): EncryptedBytes {
        val secretKey = keyStorage.getKey()?.secretKey
            ?: throw UserKeyIsNotGeneratedException()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        // The cipher generates a random IV on init; it is returned alongside the encrypted data
        val ivBytes = cipher.parameters.getParameterSpec(IvParameterSpec::class.java).iv
        val encryptedBytes = cipher.doFinal(data)
        return EncryptedBytes(encryptedBytes, ivBytes)
    }

    override fun decrypt(data: ByteArray, ivBytes: ByteArray): ByteArray? {
        val secretKey = keyStorage.getKey()?.secretKey ?: return null
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // The IV must be the one returned by encrypt for this data; otherwise decryption
            // yields wrong bytes or fails on padding and returns null.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(ivBytes))
            return try {
                cipher.doFinal(data)
            } catch (error: Exception) {
                if (Timber.treeCount() > 0) {
                    Timber.e(error, "Failed to decrypt data with User Key")
                }
                null
            }
        } catch (error: Exception) {
            if (Timber.treeCount() > 0) {
                Timber.e(error, "Failed to build Cipher instance")
            }
        }

        return null
    }
}
