/*
 * loadKeyEntry encrypts with the stored public key, creates an entry through keyGenerator when
 * storage has none, and returns the ciphertext with an empty IV. transformBytes decrypts with the
 * stored private key and ignores its iv argument. It returns null when no key is stored or when
 * doFinal fails.
 */
package unnamed

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import timber.log.Timber

/**
 * Encrypts and decrypts data with an RSA key taken from the key storage.
 */
class RsaKeyEncryptor(keyStorage: CertificateSupplier, keyGenerator: CipherFactory) : KeyHolderBase(keyStorage, keyGenerator) {

    override fun transformBytes(value: ByteArray, iv: ByteArray): ByteArray? {
        // With no stored key there is nothing to decrypt with, so null is returned before any
        // cipher is created.
        val key = keyStorage.loadKeyStore()?.privateKey ?: return null
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // Cipher creation and init sit outside the try, so exceptions from them reach the caller
        // instead of becoming null.
        cipher.init(Cipher.DECRYPT_MODE, key)

        val decryptedBytes = try {
            cipher.doFinal(value)
        } catch (throwable: Exception) {
            // The log call runs only when a Timber tree is planted, and the caught exception is
            // not passed to it.
            if (Timber.treeCount() > 0) {
                Timber.e(null as Throwable?, "Failed to decrypt data with Master Key")
            }
            null
        }

        return decryptedBytes
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun loadKeyEntry(data: ByteArray): EncryptedBytes {
        val entry = keyStorage.loadKeyStore() ?: keyGenerator.create()
        val key = entry.publicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // With PKCS#1 v1.5 padding the input can be at most the key size in bytes minus 11, for
        // example 245 bytes for a 2048-bit key; longer input throws IllegalBlockSizeException.
        val encryptedBytes = cipher.doFinal(data)

        // ECB mode takes no IV, so an empty array fills the IV slot.
        return EncryptedBytes(encryptedBytes, ByteArray(0))
    }
}
