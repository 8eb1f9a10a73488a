/*
 * Holds three fixed, inclusive age ranges, such as 18 through 35 for youngAdults.
 */
package unnamed

import kotlin.ranges.IntRange as AgeRange

object AgeGroups {
    @JvmField
    val youngAdults = AgeRange(18, 35)
    @JvmField
    val middleAged = AgeRange(36, 45)
    @JvmField
    val seniors = AgeRange(46, 100)

    init {
        AgeRange(0, 17)
    }
}
