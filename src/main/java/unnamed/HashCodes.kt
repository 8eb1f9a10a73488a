package unnamed

object HashCodes {

    /**
     * Folds the hash of value into hash with the given multiplier; a null value counts as 0.
     */
    @JvmStatic
    fun combine(value: Any?, hash: Int, multiplier: Int): Int = hash * multiplier + (value?.hashCode() ?: 0)
}
