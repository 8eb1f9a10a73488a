/*
 * Describes the fixed version 1.6.21, packed into one integer. Comparison, equality and hashing
 * all use that code.
 */
package unnamed

class Version : Comparable<Version> {
    val major = 1
    val minor = 6
    val patch = 21

    // Packed as major in the high bits, then minor, then patch
    val code = (major shl 16) + (minor shl 8) + patch

    /**
     * The codes are small, so subtraction cannot overflow. For example, 1.6.21 packs to 65536 +
     * 1536 + 21 = 67093.
     */
    override operator fun compareTo(other: Version): Int = code - other.code

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false
        return code == other.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        val CURRENT = Version()
    }
}
