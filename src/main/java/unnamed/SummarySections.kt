/*
 * Keeps height, weight and head measurement records in three separate lists, with a helper that
 * checks for real values.
 */
package unnamed

class SummarySections(
    val firstItems: List<MeasurementHistoryRecord.HeightMeasurementHistoryRecord>,
    val secondItems: List<MeasurementHistoryRecord.WeightMeasurementHistoryRecord>,
    val thirdItems: List<MeasurementHistoryRecord.HeadMeasurementHistoryRecord>
) {
    companion object {

        fun allValuesEmpty(list: List<MeasurementHistoryRecord>): Boolean {
            var allEmpty = true
            for (item in list) {
                // A record counts as empty only when its displayValue equals the dash. The loop
                // stops at the first other value, and an empty list returns true.
                if (item.displayValue != "—") {
                    allEmpty = false
                    break
                }
            }
            return allEmpty
        }
    }
}
