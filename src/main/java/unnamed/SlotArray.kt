/*
 * Holds ten int slots plus a bitmask in which bit i records that slot i was set; putAll copies
 * only the slots set in the other array.
 */
package unnamed

class SlotArray {
    var presentMask: Int = 0
    val values = IntArray(10)

    fun setSlot(index: Int, value: Int) {
        if (index < 0 || index >= values.size) return
        presentMask = presentMask or (1 shl index)
        values[index] = value
    }

    /**
     * 0x80 is bit 7, the presence bit for index 7.
     */
    fun getSlotSevenOrDefault(): Int = if ((presentMask and 0x80) != 0) values[7] else 65535

    fun putAll(other: SlotArray) {
        for (i in 0..9) {
            if ((other.presentMask and (1 shl i)) != 0) {
                setSlot(i, other.values[i])
            }
        }
    }
}
