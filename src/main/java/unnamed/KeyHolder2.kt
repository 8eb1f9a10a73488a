/*
 * Exposes a private and a public java.security.Key for callers to read.
 */
package unnamed

import java.security.Key

interface KeyHolder2 {
    val privateKey: Key
    val publicKey: Key
}
