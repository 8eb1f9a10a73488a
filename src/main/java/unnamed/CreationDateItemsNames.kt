package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import io.reactivex.Single

/**
 * The names the decision detail's classes use for what the types have: the property-cells presenter's resources, its
 * date format (day, month, full year, as the examination's creation date), the decision loaded over the decisions gateway
 * (loadDoctor: the decision response mapped by SurveyDecisionUseCase).
 */
internal val ResourcesPresenter.resources: ResourcesManager get() = resourcesManager

internal fun DateTimeFormatter.format(date: DateModel): String = formatDayMonthFullYear(date)

@Suppress("UNCHECKED_CAST")
internal fun DecisionsApi.getDecision(decisionId: String): Single<SurveyDecision> = loadDoctor(decisionId) as Single<SurveyDecision>
