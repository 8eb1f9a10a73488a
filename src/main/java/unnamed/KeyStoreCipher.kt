/*
 * Declares the contract for keystore and cipher work on byte arrays. transformBytes applies a
 * transformation given as bytes and may return null. loadKeyEntry looks up an entry by a byte
 * alias and returns EncryptedBytes.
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

interface KeyStoreCipher {
    fun transformBytes(bytes: ByteArray, transformation: ByteArray): ByteArray?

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
    fun loadKeyEntry(alias: ByteArray): EncryptedBytes
}
