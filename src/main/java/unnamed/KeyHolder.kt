/*
 * Serves one key as both the private and the public key.
 */
package unnamed

import java.security.Key

internal class KeyHolder(
    val secretKey: Key
) : KeyHolder2 {

    override val privateKey: Key
        get() = secretKey

    override val publicKey: Key
        get() = secretKey
}
