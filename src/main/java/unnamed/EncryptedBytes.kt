package unnamed

/**
 * What a cipher gives back: the encrypted bytes and the IV they were encrypted with (empty where
 * the cipher takes none); decryption needs both.
 */
data class EncryptedBytes(val data: ByteArray, val iv: ByteArray)
