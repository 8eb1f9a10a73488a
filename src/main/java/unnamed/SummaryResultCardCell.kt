package unnamed

class SummaryResultCardCell : ValueProvider<Any?> {
    /**
     * Always yields null, and count is always zero.
     */
    override fun provideValue() = null

    override fun count(): Int {
        return 0
    }

    /**
     * Every instance equals every other, since no field is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SummaryResultCardCell
    }

    // The result fields are never set, so there is nothing to hash.
    override fun hashCode(): Int = 0

    override fun toString(): String =
        "SummaryResultCardCell(resultId=null, resultName=null, resultDate=null, resultType=null)"
}
