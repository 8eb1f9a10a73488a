/*
 * Exposes a KeyPair's private and public keys through KeyHolder2, reading them on each access.
 */
package unnamed

import java.security.Key
import java.security.KeyPair

class KeyPairWrapper(private val keyPair: KeyPair) : KeyHolder2 {
    override val privateKey: Key get() = keyPair.private
    override val publicKey: Key get() = keyPair.public
}
