/*
 * Holds the data for a feature cell; count() returns the layout resource id for that cell.
 */
package unnamed

import ru.avapeter.selfservice.R

class FeatureCellModel(
    val content: String,
    val subheader: String,
    val expandable: Boolean
): Countable {
    override fun count() = R.layout.cell_appointment_detail_features
}
