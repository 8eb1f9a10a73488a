/*
 * Turns a MedicalInfoDraft into an ordered list of Countable cells. It uses the inherited
 * propertyCellMapper and tableMapper, and reads the button text from a ResourceProvider.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.medicalinfo.model.builders.MedicalInfoBlockBuilder

class MedicalInfoBuilder(
        formatter: MedicalInfoTableMapper,
        context: ResourcesPresenter,
        val resources: ResourceProvider
) : MedicalInfoBlockBuilder<MedicalInfoDraft>(formatter, context) {

    /**
     * Cells are added in this order: a header with lastName, property cells dated by birthDate,
     * then the section table. A completed draft then gets one ConfidentialAnalysisCell, which
     * receives the Boolean flag. Otherwise the draft gets one attachment cell per attachment, plus
     * a download button only if sections is non-empty.
     */
    override fun buildCells(draft: MedicalInfoDraft, onAttachmentClickListener: Boolean): kotlin.collections.List<Countable> {
        return ArrayList<Countable>().apply {
            add(PlainHeaderCell(null, draft.lastName))

            addAll(
                    propertyCellMapper.buildCells(
                            creationDate = draft.birthDate,
                            titleRes = R.string.examination_detail_creation_date,
                            properties = draft.documents
                    )
            )

            addAll(tableMapper.mapViews(draft.sections))

            if (draft.completed) {
                add(ConfidentialAnalysisCell(draft, onAttachmentClickListener))
            } else {
                addAll(draft.attachments.map(::MedicalAttachmentCell))

                if (draft.sections.isNotEmpty()) {
                    add(PrimaryButtonCell(resources.getString(R.string.analysis_detail_download_button)))
                }
            }
        }
    }
}
