/*
 * Turns a MedicalInfoDraft into an ordered list of display cells. The list opens with a header
 * holding the last name, then property cells built from the birth date and the draft's documents
 * plus optional issue-date and status pairs, then the mapped section table. It ends with either
 * the attachment cells and an optional download button, or a single confidential cell. The order
 * of the builder calls is the order of the list.
 */
package ru.syrivel.lk.analyzes.detail.model.builders

import renrerel.kotlin.datetime.DateTimeFormatter
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.medicalinfo.model.builders.MedicalInfoBlockBuilder
import ru.syrivel.lk.domain.common.medicalinfo.FullMedicalInfoCompletionTypeModel
import unnamed.Countable
import unnamed.ConfidentialAnalysisCell
import unnamed.MedicalAttachmentCell
import unnamed.MedicalInfoDraft
import unnamed.MedicalInfoTableMapper
import unnamed.PlainHeaderCell
import unnamed.PrimaryButtonCell
import unnamed.ResourcesPresenter
import unnamed.ResourceProvider
import unnamed.StringPair
import unnamed.buildCellList

class AnalysisDetailCellsBuilder(
    tableMapper: MedicalInfoTableMapper,
    propertyCellMapper: ResourcesPresenter,
    private val resources: ResourceProvider,
    private val dateFormatter: DateTimeFormatter
) : MedicalInfoBlockBuilder<MedicalInfoDraft>(tableMapper, propertyCellMapper) {

    override fun buildCells(draft: MedicalInfoDraft, confidential: Boolean): List<Countable> = buildCellList {
        onItemSelected(PlainHeaderCell(null, draft.lastName))

        // When there is no issue date, or it formats to an empty string, the result is null and no
        // row is added.
        val issueDateEntry: StringPair? = draft.issueDate
            ?.let { date ->
                val issueDateString: String = dateFormatter.formatDayMonthFullYear(date)
                val issueDateTitle = resources.getString(R.string.analysis_detail_completion_date)
                // A null title becomes an empty string, so the row is still shown without a label.
                if (issueDateString.isNotEmpty()) return@let StringPair(issueDateTitle ?: "", issueDateString)
                null
            }
        // The when covers DONE and NEW with no else branch, so a new enum value would fail to
        // compile until it is handled here.
        val completionStatusEntry: StringPair? = draft.completionType?.run {
            val completionStatus = when (this) {
                FullMedicalInfoCompletionTypeModel.DONE -> resources.getString(R.string.analysis_detail_completion_status_complete)
                FullMedicalInfoCompletionTypeModel.NEW -> resources.getString(R.string.analysis_detail_completion_status_new)
            }
            val completionStatusTitle = resources.getString(R.string.analysis_detail_completion_status_title)
            if (!completionStatus.isNullOrEmpty()) return@run StringPair(completionStatusTitle ?: "", completionStatus)
            null
        }

        // Both pairs are optional: with a date and DONE, two rows are added; with neither, nothing
        // is added.
        val docCells = listOf(issueDateEntry, completionStatusEntry).filterNotNull()

        // Document pairs from the draft come first, then the issue-date and status pairs.
        val completionDocumentCells = draft.documents + docCells

        onItemsChanged(propertyCellMapper.buildCells(draft.birthDate, R.string.analysis_detail_creation_date, completionDocumentCells))

        val sections = draft.sections
        onItemsChanged(tableMapper.mapViews(sections))

        // A draft that is not completed shows its attachments, and a completed one shows only the
        // confidential cell.
        if (!draft.completed) {
            onItemsChanged(draft.attachments.map(::MedicalAttachmentCell))
            // The download button appears only when the section table has at least one entry.
            if (sections.isNotEmpty()) {
                onItemSelected(PrimaryButtonCell(resources.getString(R.string.analysis_detail_download_button)))
            }
        } else {
            // The confidential flag passed to buildCells is handed on unchanged to this cell.
            onItemSelected(ConfidentialAnalysisCell(draft, confidential))
        }
    }

}
