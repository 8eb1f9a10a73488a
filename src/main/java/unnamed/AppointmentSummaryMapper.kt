/*
 * Turns a NotificationsResponse into a LoadResult5 with one SummarySection per
 * SummarySectionTypeModel value. mapResponse uses sectionMapper to pair each response summary with
 * a section type. It then walks every enum value in comparator order, taking the expanded flag and
 * date from a matching summary or falling back to a visible empty section. handleErrorBody returns
 * Empty for an access-denied code and otherwise the full list with every section empty.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel
import unnamed.AppointmentHelpers.Companion.orFalse

internal class AppointmentSummaryMapper(
    serviceProxyFactory: ServiceProxyFactory?,
    private val sectionMapper: SummarySectionTypeMapper
) : AbstractResponseHandler<NotificationsResponse, LoadResult5>(serviceProxyFactory) {

    override fun handleErrorBody(errorBody: ErrorBody): LoadResult5 {
        // Only the access-denied code empties the result; any other error still yields every
        // section, each shown empty.
        return when(errorBody.code) {
            "COMMON_ERROR_ACCESS_DENIED" -> LoadResult5.Empty
            else -> {
                val list = SummarySectionTypeModel.values()
                    .sortedWith(SummarySectionComparator<SummarySectionTypeModel>())
                    .map { SummarySection(isExpanded = false, date = null, sectionType = it, isVisible = true) }

                LoadResult5.Loaded(ArrayList(list))
            }
        }
    }

    override fun mapResponse(response: NotificationsResponse): LoadResult5 {
        response as NotificationsResponse

        // Summaries with a null type, or with a type the mapper resolves to null, are dropped
        // here.
        val summaryData = response.data
            ?.summary
            .orEmpty()
            .mapNotNull { summary ->
                sectionMapper.toSummarySectionType(summary.type ?: return@mapNotNull null)
                    ?.let { it to summary }
            }

        // If two summaries resolve to the same section, toMap keeps the later one.
        val summaryBySection = summaryData.toMap()

        val list = SummarySectionTypeModel.values()
            .sortedWith(SummarySectionTypeComparator())
            .map { defaultSection ->
                summaryBySection[defaultSection]
                    ?.let { summary ->
                        val type = sectionMapper.toSummarySectionType(
                            type = summary.type ?: return@let null
                        )
                        // A null result from the second mapping makes the let chain null, so the
                        // empty default section below is used instead.
                        type?.let {
                            SummarySection(
                                isExpanded = summary.hasNew.orFalse(),
                                date = summary.lastDate?.let(::DateModel),
                                sectionType = it,
                                isVisible = false
                            )
                        }
                    }
                    // Секция без данных показывается пустой
                    ?: SummarySection(isExpanded = false, date = null, sectionType = defaultSection, isVisible = true)
            }
        return LoadResult5.Loaded(ArrayList(list))
    }
}
