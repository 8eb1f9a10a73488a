/*
 * Builds the ordered list of display cells for one SurveyDecision. The result starts with a title
 * and a creation date, then any extra properties and the doctor, then a growth-rates block and
 * result tables. It ends with either download buttons or a confidential-analysis cell. Section
 * cells come from tableMapper, and the text comes from the resource and formatter objects passed
 * in.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.medicalinfo.model.builders.MedicalInfoBlockBuilder
import ru.syrivel.lk.domain.common.MedicalInfoViewId
import unnamed.PlainHeaderCell as TitleRow
import unnamed.MedicalInfoPropertyCell as PropertyCell
import unnamed.PlainTextWithCaptionAndButtonsCell as DoctorInfoCell3
import unnamed.DoctorInfoCell3 as DoctorInfoItem
import unnamed.MedicalInfoViewSubheaderCell as MedicalInfoSubheaderCell
import unnamed.ResourcesPresenter as PropertyCellMapper

class CreationDateItemsBuilder constructor(
    val resourceProvider: ResourceProvider,
    formatter: PropertyCellMapper,
    tableMapper: MedicalInfoTableMapper
) : MedicalInfoBlockBuilder<SurveyDecision>(tableMapper, formatter) {

    /**
     * Cell order is fixed: title, date and property rows, spacer, doctor, spacer, growth block,
     * tables, footer. The expanded flag only reaches the ConfidentialAnalysisCell, so it matters
     * only for completed decisions.
     */
    override fun buildCells(info: SurveyDecision, expanded: Boolean): List<Countable> {
        val SurveyDecision = info as SurveyDecision
        val cells = mutableListOf<Countable>()

        // Заголовок ССИ
        cells.add(TitleRow(null, SurveyDecision.title))

        // Информация о ССИ
        // Дата создания
        val creationDate = SurveyDecision.creationDate
        val propertyCells = SurveyDecision.properties.map { property -> PropertyCell(property.first, property.second) }
        // The creation-date row always comes first, even when properties is empty. The property
        // rows follow it in the order of SurveyDecision.properties.
        val creationDateCells = listOf<Countable>(
            DoctorInfoCell3(
                propertyCellMapper.resources.getString(R.string.decision_detail_creation_date),
                propertyCellMapper.formatter.format(creationDate)
            )
        ).toMutableList().apply {
            if (propertyCells.isNotEmpty()) {
                addAll(propertyCells)
            }
        }
        cells.addAll(creationDateCells)

        cells.add(SpacerRow())
        cells.add(DoctorInfoItem(doctorPhotoUrl = SurveyDecision.doctorPhotoUrl, doctorName = SurveyDecision.doctorName))
        cells.add(SpacerRow())

        // Краткие показатели
        val sections = SurveyDecision.sections
        // Only the first GROWTH_RATES section is shown. Any later section of that type is dropped,
        // because the table step below also excludes GROWTH_RATES.
        val growthBlock = sections.filter { it.viewType == MedicalInfoViewId.GROWTH_RATES }.firstOrNull()
        val growthRates: List<Countable> =
            growthBlock?.let {
                GrowthIndicatorsDecisionCell(it).run {
                    // A growth section with no results adds nothing, not even its subheader.
                    // Otherwise it adds three cells: subheader, spacer and the indicators cell.
                    if (it.results.isNotEmpty()) listOf(
                        MedicalInfoSubheaderCell(it.title, null, emptyList(), emptyList(), emptyList(), emptyList()),
                        SpacerRow(),
                        this
                    ) else emptyList()
                }
            } ?: emptyList()
        cells.addAll(growthRates)

        // Таблицы с результатами
        val tables = tableMapper.mapViews(sections.filter { it.viewType != MedicalInfoViewId.GROWTH_RATES && it.viewType != MedicalInfoViewId.LINKS })
        // Tables come from every section except growth rates and LINKS, so LINKS sections never
        // appear in the list.
        cells.addAll(tables)

        // Кнопки снизу
        if (!SurveyDecision.completed) {
            // An incomplete decision gets the survey button only when downloadUrl is non-null, but
            // it always gets the primary download button.
            SurveyDecision.downloadUrl?.let { cells.add(DecisionSurveyButtonCell(it)) }
            cells.add(PrimaryButtonCell(resourceProvider.getString(R.string.analysis_detail_download_button)))
        } else {
            // This check keeps two spacers from sitting side by side, for example when no tables
            // or growth block were added after the doctor's spacer.
            if (cells.lastOrNull() !is SpacerRow) cells.add(SpacerRow())
            cells.add(ConfidentialAnalysisCell(SurveyDecision, expanded))
        }
        return cells
    }

}
