package unnamed

/**
 * The growth list's diff (GrowthListAdapter): cells compare as ItemDiffCallback does; a norm card whose measurement type
 * changed gets PediatricsGrowthOkCard's MeasurementTypePayload, so only its text is bound again. type is the value the
 * adapter passes (1); nothing else reads it.
 */
class GrowthDiffCallback(val type: Int) : ItemDiffCallback() {

    override fun getChangePayload(oldItem: Countable, newItem: Countable): Any? =
        if (oldItem is MeasurementCell && newItem is MeasurementCell && oldItem.type != newItem.type) {
            PediatricsGrowthOkCard.MeasurementTypePayload
        } else {
            null
        }
}
