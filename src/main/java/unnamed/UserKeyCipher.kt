package unnamed

/**
 * Encrypts with the User Key; decrypt takes the ciphertext and the IV that encrypt gave with it.
 */
interface UserKeyCipher {
    fun encrypt(data: ByteArray): EncryptedBytes

    fun decrypt(data: ByteArray, iv: ByteArray): ByteArray?
}
