/*
 * Immutable holder for one summary row's text, optional date, section type and highlight flag.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel

class SummarySectionItem (
    val title: String,
    val description: String,
    val date: DateModel?,
    val sectionType: SummarySectionTypeModel,
    val highlighted: Boolean
)
