/*
 * Immutable group of checkup models sharing a timeline, suggested date and range text.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

data class PediatricsCheckupsGroupModel(
    val timeline: String,
    val suggestedDate: DateModel,
    val suggestedDateRange: String,
    val checkupModels: List<PediatricsCheckupModel>
)
