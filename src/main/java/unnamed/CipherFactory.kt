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
    /**
     * May return null, so callers must handle that besides the declared exceptions.
     */
    fun create(): KeyHolder2?
}
