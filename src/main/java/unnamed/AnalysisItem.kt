/*
 * Holds one analysis record: its id, optional title, date, status, and shared and paid flags.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.domain.analyzes.model.AnalysisStatusModel

class AnalysisItem(
    val id: String,
    val title: String?,
    val isShared: Boolean,
    val analysisDate: DateTimeModel,
    val status: AnalysisStatusModel,
    val isPaid: Boolean
)
