package unnamed

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel

internal class AppointmentSummaryMapper(
    serviceProxyFactory: ServiceProxyFactory?,
    private val sectionMapper: SummarySectionTypeMapper
) : AbstractResponseHandler(serviceProxyFactory) {

    override fun handleErrorBody(errorBody: ErrorBody): LoadResult5<List<SummarySection>, LoadFailure> {
        // Only access denied yields Empty. Any other error code still lists every section, empty
        // and without a notification.
        return when(errorBody.code) {
            "COMMON_ERROR_ACCESS_DENIED" -> LoadResult5.Empty
            else -> {
                val list = SummarySectionTypeModel.values()
                    .sortedWith(SummarySectionComparator())
                    .map { SummarySection(hasNotification = false, lastDate = null, type = it, isEmpty = true) }

                LoadResult5.Loaded(list)
            }
        }
    }

    override fun mapResponse(response: ApiResponse2): LoadResult5<List<SummarySection>, LoadFailure> {
        // Expects only NotificationsResponse; any other type fails this cast.
        response as NotificationsResponse

        // Summaries with a null type, or a type the mapper cannot convert, are dropped. Null data
        // or summary gives an empty map.
        val summaryData = response.data
            ?.summary
            .orEmpty()
            .mapNotNull { summary ->
                sectionMapper.toSummarySectionType(summary.type ?: return@mapNotNull null)
                    ?.let { it to summary }
            }

        // toMap keeps the last summary when two share a section type.
        val summaryBySection = summaryData.toMap()

        // The result always has one entry per SummarySectionTypeModel value, in comparator order,
        // whatever the response holds.
        val list = SummarySectionTypeModel.values()
            .sortedWith(SummarySectionTypeComparator())
            .map { defaultSection ->
                summaryBySection[defaultSection]
                    ?.let { summary ->
                        val type = sectionMapper.toSummarySectionType(
                            sectionType = summary.type ?: return@let null
                        )
                        type?.let {
                            SummarySection(
                                hasNotification = summary.hasNew.orFalse(),
                                lastDate = summary.lastDate?.let(::DateModel),
                                type = it,
                                isEmpty = false
                            )
                        }
                    }
                    // Секция без данных показывается пустой
                    ?: SummarySection(hasNotification = false, lastDate = null, type = defaultSection, isEmpty = true)
            }
        return LoadResult5.Loaded(list)
    }
}
