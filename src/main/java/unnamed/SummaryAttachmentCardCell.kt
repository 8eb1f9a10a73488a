package unnamed

class SummaryAttachmentCardCell : AdapterItem {
    override fun count(): Int = viewType
    val viewType: Int
        get() = 0

    /**
     * The value is always 0L, matching id=0 in toString.
     */
    override fun provideValue(): Any = 0L

    /**
     * All instances are equal, since the class holds no state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SummaryAttachmentCardCell) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "SummaryAttachmentCardCell(id=0, name=null, expirationDate=null, executionDate=null, uploadingDate=null, isSingle=false)"
    }
}
