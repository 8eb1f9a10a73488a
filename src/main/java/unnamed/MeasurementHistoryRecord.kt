/*
 * Models a height, weight or head measurement record. Each subtype fixes its own unit string, and
 * all of them share displayValue, which formats the measurement with that unit.
 */
package unnamed

sealed class MeasurementHistoryRecord {

    abstract val measurement: GrowthNormValue?
    abstract val source: AgeDateInfo
    abstract val unit: String

    val displayValue: String get() {
        // A null measurement, a null value or a value of exactly 0.0f shows as a dash. For
        // example, 12.5f with unit см gives PriceFormatter's text for 12.5 followed by " см".
        return measurement?.value?.takeIf { it != 0.0f }?.let { "${PriceFormatter.format(it)} $unit" } ?: "—"
    }

    data class HeightMeasurementHistoryRecord(
        override val measurement: GrowthNormValue?,
        override val source: AgeDateInfo
    ): MeasurementHistoryRecord() {
        override val unit: String = "см"
    }

    data class WeightMeasurementHistoryRecord(
        override val measurement: GrowthNormValue?,
        override val source: AgeDateInfo
    ): MeasurementHistoryRecord() {
        override val unit: String = "кг"
    }

    data class HeadMeasurementHistoryRecord(
        override val measurement: GrowthNormValue?,
        override val source: AgeDateInfo
    ): MeasurementHistoryRecord() {
        override val unit: String = "см"
    }
}
