/*
 * Encrypts and decrypts bytes with AES in CBC mode, using the key held in the key storage. encrypt
 * draws a fresh random IV on each call and returns it with the ciphertext, and decrypt must be
 * given that same IV back. A missing key makes encrypt throw but makes decrypt return null.
 */
package unnamed

import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

import ru.syrivel.lk.data.common.encryption.user.util.UserKeyIsNotGeneratedException

import timber.log.Timber

/**
 * AES/CBC/PKCS7Padding cipher, that uses User Key for encryption/decryption.
 */
class UserKeyAesCipher(
    keyStorage: KeyStorageApi
) : KeyStorageBase(keyStorage) {
    override fun encrypt(data: ByteArray): EncryptedBytes {
        // The IV is 16 bytes because CBC needs an IV of one AES block.
        val iv = ByteArray(16)
        SecureRandom().nextBytes(iv)
        val encrypted = keyStorage.getKey()
            ?.secretKey
            ?.let { key: SecretKey ->
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
                cipher.doFinal(data)
            } ?: throw UserKeyIsNotGeneratedException()
        return EncryptedBytes(encrypted, iv)
    }

    override fun decrypt(data: ByteArray, iv: ByteArray): ByteArray? {
        val key = keyStorage.getKey()
            ?.secretKey
            ?: return null
        val cipher = try {
            Cipher.getInstance("AES/CBC/PKCS7Padding").apply {
                init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to build Cipher instance")
            return null
        }
        // A wrong key, changed data or a wrong IV usually fails here on the padding check, and
        // that failure is turned into null.
        return try {
            cipher.doFinal(data)
        } catch (e: Exception) {
            // suppress exception, report null
            Timber.e(null as Throwable?, "Failed to decrypt data with User Key")
            null
        }
    }
}
