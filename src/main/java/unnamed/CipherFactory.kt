/*
 * Declares a factory whose single method builds a KeyHolder2 and may throw the listed checked
 * security exceptions.
 */
package unnamed

import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException

interface CipherFactory {
    @Throws(
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    fun create(): KeyHolder2
}
