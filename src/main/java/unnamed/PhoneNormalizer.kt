/*
 * Strips every character in pattern, so "+7 (900) 000-00-00" becomes "79000000000".
 */
package unnamed

object PhoneNormalizer {
    val pattern = "[+~\\-@^#%&*:;<>.,/() ]".toRegex()

    fun normalize(rawPhoneNumber: String): String {
        return pattern.replace(rawPhoneNumber, "")
    }
}
