/*
 * Turns a PIN into an MD5 hex string and falls back to the raw PIN if MD5 is unavailable.
 */
package unnamed

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object PinHasher {
    @JvmStatic
    fun hashPinCode(pinCode: String): String {
        var result = pinCode
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(pinCode.toByteArray())
            val bytes = md.digest()
            val sb = StringBuilder()
            // Each byte gives one or two hex digits with no padding, so 0x0A adds "a" and 0xFF
            // adds "ff".
            for (b in bytes) sb.append(Integer.toHexString(b.toInt() and 0xFF))
            result = sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return result
    }
}
