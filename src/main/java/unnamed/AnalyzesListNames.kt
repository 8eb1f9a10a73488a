package unnamed

import androidx.annotation.ColorInt
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import retrofit2.HttpException
import retrofit2.Response
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.medical.MedicalRecordView

/**
 * The analyses row's names for MedicalRecordView.setup: the card's text is its title; only a completed result has the
 * sharing menu.
 */
internal fun MedicalRecordView.bind(
    text: String,
    isConfidential: Boolean,
    isComplete: Boolean,
    menuContentDescription: String?,
    isNewItem: Boolean,
    @ColorInt cardColor: Int,
    cardElevation: Float,
    listener: MedicalRecordView.MedicalRecordListener
) = setup(text, isConfidential, isComplete, menuContentDescription, isNewItem, cardColor, cardElevation, listener)

/**
 * One page of analyses (the list's and the search's page response) as AnalyzesListCell rows: the date as the card's title (as
 * the examinations rows), the name, done = status "DONE" (as AnalysisListResponseHandler reads it), the new and confidential
 * flags; MedicalRecordView.setup's default card colour and elevation. A response that is not successful fails the page.
 */
internal fun analyzesPage(response: Response<ChatHistory>, dateFormatter: DateTimeFormatter, resources: ResourceProvider): PagedContentData {
    val history = response.body()
    if (!response.isSuccessful || history == null) throw HttpException(response)
    val cells = history.data.orEmpty().map { item ->
        AnalyzesListCell(
            item.oid.orEmpty(),
            item.name.orEmpty(),
            item.dateTest?.let { dateFormatter.formatDayMonthFullYear(DateModel(it)) }.orEmpty(),
            item.status == "DONE",
            resources.getDimension(R.dimen.card_elevation_normal),
            item.isNew ?: false,
            item.confidential ?: false,
            item.dateTest?.time,
            resources.getColor(R.color.white)
        )
    }
    return PagedContentData(history.pagination?.totalPages ?: 0, cells)
}
