/*
 * Persists an encryption key as three files through BucketHelper: the algorithm name, plus an
 * entry and a context reference produced from the raw key bytes by masterKeyCipher.loadKeyEntry.
 * getKey reads all three back, turns them into key bytes with transformBytes and rebuilds a
 * SecretKeySpec. Any missing file or a null transform result yields null, so store must have run
 * before a key comes back.
 */
package unnamed

import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets.UTF_8

/**
 * Implementation based on generated master key via [KeyStoreCipher]
 */
class KeyStorage(
    private val directories: CacheFileProvider,
    private val masterKeyCipher: KeyStoreCipher
) : KeyStorageApi {

    override fun isLocked(): Boolean {
        // Returns true exactly when a key can be rebuilt, so each call performs the full read and
        // transform.
        return getKey() != null
    }

    override fun store(key: EncryptionKey) {
        // Kotlin's toByteArray defaults to UTF-8, matching the decode in getKey.
        val algorithmBytes = key.algorithm.toByteArray()
        BucketHelper.writeFileBytes(directories, "ChwEVsXAguBqm7LK.bin", algorithmBytes)

        // The first component is the context reference and the second the entry; getKey passes
        // them to transformBytes in that same order.
        val (contextRef, keyEntry) = masterKeyCipher.loadKeyEntry(key.secretKey.encoded)
        BucketHelper.writeFileBytes(directories, "jhQL2rV9d5bPyXet.bin", keyEntry)
        BucketHelper.writeFileBytes(directories, "e5PTLetFxvQQDq9Z.bin", contextRef)
    }

    override fun getKey(): EncryptionKey? {
        val keyEntry = BucketHelper.readFileBytes(directories, "jhQL2rV9d5bPyXet.bin")
        val contextRef = BucketHelper.readFileBytes(directories, "e5PTLetFxvQQDq9Z.bin")
        val algorithm = kotlin.run {
            val value = BucketHelper.readFileBytes(directories, "ChwEVsXAguBqm7LK.bin")
            if (value != null) {
                return@run String(value, UTF_8)
            } else {
                return@run null
            }
        }

        // A partial write, such as only the algorithm file existing, leaves this false and returns
        // null.
        if (keyEntry != null && contextRef != null && algorithm != null) {
            val keyBytes = masterKeyCipher.transformBytes(contextRef, keyEntry) ?: return null
            return EncryptionKey(SecretKeySpec(keyBytes, 0, keyBytes.size, algorithm), algorithm)
        }

        return null
    }
}
