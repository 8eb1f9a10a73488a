/*
 * Holds one shared byte string, parsed from a hex literal when the object is first accessed.
 */
package unnamed

import okio.ByteString
import okio.ByteString.Companion.decodeHex

object ByteStringConstants {
    val HEX_BYTES: ByteString = "000000ffff".decodeHex()
}
