package unnamed

import javax.crypto.SecretKey

/**
 * The User Key together with the name of the algorithm it was made for.
 */
class EncryptionKey(val secretKey: SecretKey, val algorithm: String)
