package unnamed

import ru.avapeter.selfservice.R

/**
 * The upload-results row of the summary list; count is the number of uploaded results.
 */
data class SummaryUploadResultsCell(val count: Int) : DiffableCell {
    override val layoutId: Int get() = R.layout.cell_summary_uploaded_results

    override val stableId: Any get() = "SummaryUploadResultsCell"

    // The row's text depends only on the count.
    val contentId: Int get() = count
}
