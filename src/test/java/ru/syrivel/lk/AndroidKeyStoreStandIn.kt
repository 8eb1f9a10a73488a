/*
 * Registers a provider named AndroidKeyStore whose KeyStore and AES KeyGenerator share one
 * in-memory map from alias to key. Generating a key with a KeyGenParameterSpec stores it under the
 * spec's alias, and the KeyStore then finds it by that alias. Nothing is written to disk, so keys
 * last only while the JVM runs. install() must run before code asks for either service.
 */
package ru.syrivel.lk

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stands in for Android's "AndroidKeyStore" security provider, which the JVM under Robolectric lacks: the keys
 * that the app generates there (AES, by KeyGenParameterSpec) are kept in memory for the run, by alias.
 */
object AndroidKeyStoreStandIn {
    /**
     * The map is concurrent, so Store and AesGenerator instances can read and write it without
     * their own locking.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // Adding only when the name is absent keeps repeated calls from registering a second
        // provider.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeyStoreProvider())
    }

    class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory stand-in for Android's key store") {
        init {
            // Each entry maps type.algorithm to a class name; the security framework creates these
            // classes by reflection.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * A snapshot of the aliases, so later adds or removals don't change an enumeration already
         * handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Loading does nothing, so KeyStore.load(null) just readies the store over the shared map.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom? = null

        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            this.random = random
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("not initialized")
            val generator = KeyGenerator.getInstance("AES")
            // A key size of zero or less falls back to 256 bits, and a missing random source is
            // replaced by a new SecureRandom. For example, keySize 128 gives a 128-bit key.
            generator.init(if (spec.keySize > 0) spec.keySize else 256, random ?: SecureRandom())
            // The key is stored under the spec's alias and replaces any key already there.
            return generator.generateKey().also { keys[spec.keystoreAlias] = it }
        }
    }
}
