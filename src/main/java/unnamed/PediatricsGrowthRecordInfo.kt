package unnamed

/**
 * One stored growth record; inspectionDate is epoch milliseconds and a measurement of 0 was not
 * taken.
 */
class PediatricsGrowthRecordInfo(
    val inspectionDate: Long,
    val height: Double,
    val weight: Double,
    val headCircumference: Double
) {
    /** A record without a date can't be shown. */
    fun isValid(): Boolean = inspectionDate > 0L
}
