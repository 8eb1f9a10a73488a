/*
 * Replaces the stored User Key with either a random AES-256 key or a key derived from user input.
 * The derived key uses PBKDF2WithHmacSHA1 with 10000 iterations, a fresh 16-byte random salt and a
 * 256-bit length. Both replacing methods first read the data passphrase from
 * dataPassphraseStorage, then store the new key in userKeyStorage, then write the passphrase back
 * if it was present. generateUserKey only stores a new key and does not touch the passphrase.
 */
package ru.syrivel.lk.data.common.initialization.system

import java.security.SecureRandom
import javax.crypto.KeyGenerator
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import timber.log.Timber
import unnamed.CharSink
import unnamed.EncryptionKey
import unnamed.InputKeyGenerator
import unnamed.KeyStorageApi
import unnamed.RandomKeyGenerator

/**
 * Sets the User Key: derived from user input or generated at random.
 */
class EncryptionKeysManager(
        @JvmField val userKeyStorage: @JvmSuppressWildcards KeyStorageApi,
        @JvmField val dataPassphraseStorage: @JvmSuppressWildcards CharSink,
        @JvmField val userKeyInputGenerator: @JvmSuppressWildcards InputKeyGenerator,
        @JvmField val userKeyRandomGenerator: @JvmSuppressWildcards RandomKeyGenerator
) {

    fun setInputBasedUserKey(userInput: String) {
        Timber.treeCount()
        // The data passphrase is read before the key change and written back afterwards
        val readResult = dataPassphraseStorage.read()
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val spec = PBEKeySpec(userInput.toCharArray(), salt, 10000, 256)
        val secretKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec)
        val key = EncryptionKey(secretKey, "PBKDF2WithHmacSHA1")
        userKeyStorage.store(key)
        // A null passphrase in the read result skips the write-back entirely.
        val passphrase = readResult.passphrase as CharArray?
        if (passphrase != null) {
            dataPassphraseStorage.write(passphrase)
        }
    }

    fun resetToDefaultUserKey() {
        Timber.treeCount()
        // The data passphrase is read before the key change and written back afterwards
        val readResult = dataPassphraseStorage.read()
        // This delegates key creation to generateUserKey, so the only difference from that method
        // is the passphrase read before and written back after.
        generateUserKey()
        val passphrase = readResult.passphrase as CharArray?
        if (passphrase != null) {
            dataPassphraseStorage.write(passphrase)
        }
    }

    fun generateUserKey() {
        Timber.treeCount()

        val keyGenerator = KeyGenerator.getInstance("AES")
        keyGenerator.init(256, SecureRandom())
        val key = EncryptionKey(
                keyGenerator.generateKey(),
                "AES"
        )
        userKeyStorage.store(key)
    }
}
