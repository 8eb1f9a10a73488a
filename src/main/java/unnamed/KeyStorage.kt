/*
 * Persists an EncryptionKey in three cache files through CacheFileProvider and rebuilds it on
 * demand. store() writes the algorithm name, then the two byte arrays that
 * KeyStoreCipher.loadKeyEntry returns for the encoded secret key. getKey() reads all three files
 * back, passes the pair to transformBytes, and wraps the result in a SecretKeySpec. The file names
 * are the only link between the two methods, so changing a name on one side alone makes getKey()
 * return null.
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
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets.UTF_8

interface KeyStorageApi {
    val isLocked: Boolean

    fun getKey(): EncryptionKey?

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
        NoSuchPaddingException::class,
    )
    fun store(key: EncryptionKey)
}

/**
 * Implementation based on generated master key via [KeyStoreCipher]
 */
class KeyStorage(
    private val directories: CacheFileProvider,
    private val masterKeyCipher: KeyStoreCipher
) : KeyStorageApi {

    /**
     * This is true whenever getKey() produces a key, so every read repeats the full file load and
     * transform.
     */
    override val isLocked: Boolean
        get() = getKey() != null

    override fun store(key: EncryptionKey) {
        val algorithmBytes = key.algorithm.toByteArray()
        directories.writeFileBytes("ChwEVsXAguBqm7LK.bin", algorithmBytes)

        // The pair is split by position. The first element goes to the context file and the second
        // to the key-entry file, and getKey() passes them to transformBytes in that same order.
        val (contextRef, keyEntry) = masterKeyCipher.loadKeyEntry(key.secretKey.encoded)
        directories.writeFileBytes("jhQL2rV9d5bPyXet.bin", keyEntry)
        directories.writeFileBytes("e5PTLetFxvQQDq9Z.bin", contextRef)
    }

    override fun getKey(): EncryptionKey? {
        // A missing file reads as null, which leads to a null result below rather than an
        // exception.
        val keyEntry = directories.readFileBytes("jhQL2rV9d5bPyXet.bin")
        val contextRef = directories.readFileBytes("e5PTLetFxvQQDq9Z.bin")
        // The bytes are decoded as UTF-8, which matches the default charset that toByteArray()
        // used in store().
        val algorithm = kotlin.run {
            val value = directories.readFileBytes("ChwEVsXAguBqm7LK.bin")
            if (value != null) {
                return@run String(value, UTF_8)
            } else {
                return@run null
            }
        }

        if (keyEntry != null && contextRef != null && algorithm != null) {
            // A null from transformBytes also returns null, so callers cannot tell a missing key
            // apart from a failed transform.
            val keyBytes = masterKeyCipher.transformBytes(contextRef, keyEntry) ?: return null
            // The whole array, from offset 0 to its size, becomes the key material, and the stored
            // algorithm name is used both in the spec and in EncryptionKey.
            return EncryptionKey(SecretKeySpec(keyBytes, 0, keyBytes.size, algorithm), algorithm)
        }

        return null
    }
}
