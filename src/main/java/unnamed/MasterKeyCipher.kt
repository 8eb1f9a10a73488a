package unnamed

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

import timber.log.Timber

class MasterKeyCipher(keyStorage: CertificateSupplier, keyGenerator: CipherFactory) : KeyHolderBase(keyStorage, keyGenerator) {
    // Decrypts with the stored master key; returns null when no key is stored or decryption fails.
    override fun transformBytes(source: ByteArray, iv: ByteArray): ByteArray? {
        val key: KeyHolder2 = keyStorage.loadKeyStore() ?: return null
        val publicKey = key.publicKey ?: return null
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // The cipher is created and initialised outside the try, so failures there throw instead
        // of returning null.
        cipher.init(Cipher.DECRYPT_MODE, publicKey, IvParameterSpec(iv))
        return try {
            cipher.doFinal(source)
        } catch (e: Exception) {
            // Logs only when this check returns a positive value.
            if (Timber.treeCount() > 0) {
                Timber.e(e, "Failed to decrypt data with Master Key")
            }
            null
        }
    }

    // Encrypts with the stored master key (creating one if none is stored) under a fresh random 16-byte IV.
    override fun loadKeyEntry(fileBytes: ByteArray): EncryptedBytes {
        // CBC needs an IV of one AES block, 16 bytes, fresh for each encryption.
        val init_vector = ByteArray(16)
        SecureRandom().nextBytes(init_vector)
        // If no key is stored, keyGenerator creates one.
        val key: KeyHolder2 = keyStorage.loadKeyStore() ?: keyGenerator.create()
        val privateKey = key.privateKey
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, privateKey, IvParameterSpec(init_vector))
        val encryptedFileBytes: ByteArray = cipher.doFinal(fileBytes)
        // The IV is returned with the ciphertext because decryption needs the same IV.
        return EncryptedBytes(encryptedFileBytes, init_vector)
    }
}
