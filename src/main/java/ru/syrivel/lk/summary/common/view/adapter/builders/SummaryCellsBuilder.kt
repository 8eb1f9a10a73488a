/*
 * Turns survey summary content into a flat list of display cells for the summary screen. Each
 * section is mapped to a section cell with a localized title, icon and caption, then dropped or
 * kept by feature toggles. The remaining cells are emitted inside one buildCellList block in a
 * fixed call order: optional upload cell, then a divider and title header, the section cells, a
 * closing divider and an optional FAQ banner. The date formatter and resources manager are the
 * only state, and both are used only to produce caption, title and icon values.
 */
package ru.syrivel.lk.summary.common.view.adapter.builders

import renrerel.kotlin.datetime.DateTimeFormatter

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel.ANALYZES
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel.DECISIONS
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel.EXAMINATIONS
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel.REFERRAL
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel.VACCINE

import unnamed.SummaryUploadResultsCell
import unnamed.FaqBannerCell
import unnamed.FeatureToggles
import unnamed.ResourcesManager
import unnamed.SectionCell
import unnamed.SpaceDividerCell
import unnamed.SurveyDetails
import unnamed.TextItem
import unnamed.addCell
import unnamed.buildCellList

class SummaryCellsBuilder(
    val dateFormatter: DateTimeFormatter,
    val resources: ResourcesManager
) {

    /**
     * Filtering happens after mapping, so resource strings are resolved even for sections a toggle
     * later removes.
     */
    fun build(summary: SurveyDetails.Content, featureToggles: FeatureToggles) = buildCellList {

        val sectionAdapters = summary.sections.map { section ->
            val sectionType = section.sectionType

            // A section that is not visible gets a last-update caption, or a null caption if it
            // has no date. A visible section always gets its not-available text.
            val sectionSubtitle: String? = if (!section.isVisible) {
                section.date?.let { lastUpdate ->
                    // Russian adjective ending that agrees with the section noun
                    val sectionGender = when (sectionType) {
                        ANALYZES -> "ий"
                        DECISIONS, EXAMINATIONS, REFERRAL -> "ее"
                        VACCINE -> "яя"
                    }
                    // The agreement ending and the formatted date are passed as the format
                    // arguments of the last-update string.
                    resources.getFormattedString(
                        R.string.summary_section_last_update, sectionGender,
                        dateFormatter.formatDayMonthFullYear(lastUpdate)
                    )
                }
            } else {
                resources.getString(
                    when (sectionType) {
                        ANALYZES -> R.string.summary_section_analyzes_not_available
                        DECISIONS -> R.string.summary_section_decisions_not_available
                        EXAMINATIONS -> R.string.summary_section_examinations_not_available
                        VACCINE -> R.string.summary_section_vaccinations_not_available
                        REFERRAL -> R.string.summary_section_referrals_not_available
                    }
                )
            }

            SectionCell(
                title = resources.getString(
                    when (sectionType) {
                        ANALYZES -> R.string.summary_section_analyzes
                        DECISIONS -> R.string.summary_section_decisions
                        EXAMINATIONS -> R.string.summary_section_examinations
                        VACCINE -> R.string.summary_section_vaccinations
                        REFERRAL -> R.string.summary_section_referral
                    }
                ),
                caption = sectionSubtitle,
                iconResId = when (sectionType) {
                    ANALYZES -> R.drawable.ic_summary_analyzes
                    DECISIONS -> R.drawable.ic_summary_decisions
                    EXAMINATIONS -> R.drawable.ic_summary_examinations
                    VACCINE -> R.drawable.ic_summary_vaccinations
                    REFERRAL -> R.drawable.ic_tab_referrals
                },
                sectionType = sectionType,
                hasNewResults = section.isExpanded
            )
        }.filter { section ->
            when (section.sectionType) {
                VACCINE -> featureToggles.resultsVaccination
                REFERRAL -> featureToggles.referrals
                else -> true
            }
        }

        // The upload cell receives the attachment count, for example 3 for three attachments, and
        // is emitted only when resultUpload is on.
        if (featureToggles.resultUpload) {
            onItemSelected(SummaryUploadResultsCell(summary.attachments.size))
        }
        // The divider and header are emitted only if at least one section survives the toggle
        // filter.
        if (sectionAdapters.isNotEmpty()) {
            onItemSelected(SpaceDividerCell(8))
            onItemSelected(TextItem(resources.getString(R.string.summary_toolbar_title), true))
        }

        onItemsChanged(sectionAdapters)

        onItemSelected(SpaceDividerCell(8))

        // The FAQ banner cell is created only when the faqBanner toggle is on. Otherwise null is
        // passed to addCell.
        addCell(if (featureToggles.faqBanner) FaqBannerCell() else null)
    }

}
