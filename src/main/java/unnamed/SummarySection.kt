/*
 * Immutable data for one summary section: type, optional date, expanded and visible flags.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel

class SummarySection(
    val isExpanded: Boolean,
    val date: DateModel?,
    val sectionType: SummarySectionTypeModel,
    val isVisible: Boolean
)
