package unnamed

import java.util.Locale

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.medicalinfo.model.MedicalInfoTableFilterType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDescription

class MedicalInfoTableMapper(
    val referralAnalytics: MedicalResultsMapper,
    val propertyFormatter: EmptyHolder2,
) {

    fun mapViews(views: List<MedicalInfoSection>): ArrayList<Countable> {
        val result = arrayListOf<Countable>()
        views.forEach { view: MedicalInfoSection ->
            val viewResult = arrayListOf<Countable>()
            val title: String = view.title
            val items = buildItems(title.isNotEmpty(), view, MedicalInfoTableFilterType.ALL)
            if (title.isNotEmpty()) {
                // Only table rows count; a view with no tables never gets the dangerous and
                // not-dangerous split.
                val containsDangerousItems: Boolean = view.results.any { it is ResultItem.FilterableRow && it.rows.any { carePontye -> carePontye.isPinEnabled } }
                val accordionItem = if (containsDangerousItems) {
                    MedicalInfoTableFilterType.ALL
                } else {
                    null
                }
                // Both filtered lists are built only when some row is dangerous; otherwise the
                // accordion gets empty lists and a null filter.
                val allItems = accordionItem?.let { buildItems(title.isNotEmpty(), view, MedicalInfoTableFilterType.DANGEROUS) }
                    ?: listOf()
                val notDangerous = accordionItem?.let { buildItems(title.isNotEmpty(), view, MedicalInfoTableFilterType.NOT_DANGEROUS) }
                    ?: listOf()
                val accordion = MedicalInfoViewSubheaderCell(
                    view.title,
                    accordionItem,
                    items.filterIsInstance<PlainRowItem>(),
                    items,
                    allItems,
                    notDangerous
                )
                viewResult.add(accordion)
            }
            // The ALL items follow the accordion in the flat list, so each view's content appears
            // both inside the accordion and after it.
            viewResult.addAll(items)
            result.addAll(viewResult)
        }
        return result
    }

    /**
     * The output order is a spacer (only when expandable and the view has properties), then a
     * filter header and divider for DANGEROUS or NOT_DANGEROUS, then properties, then results in
     * source order.
     */
    fun buildItems(
        isExpandable: Boolean,
        view: MedicalInfoSection,
        filterType: MedicalInfoTableFilterType,
    ): ArrayList<Countable> {
        val views = arrayListOf<Countable>()
        val viewProperties = view.properties.map { property -> MedicalInfoPropertyCell(property.category, property.value) }
        val propertiesResult = arrayListOf<Countable>()

        view.results.forEach {
            when (it) {
                is ResultItem.FilterableRow -> {
                    val result = when (filterType) {
                        // The filtered table keeps the original headers and title; only rows are
                        // dropped, so it may end up with zero rows.
                        MedicalInfoTableFilterType.DANGEROUS -> ResultItem.FilterableRow(it.header, it.rows.filter { dangerous -> dangerous.isPinEnabled }, it.title)
                        MedicalInfoTableFilterType.NOT_DANGEROUS -> ResultItem.FilterableRow(it.header, it.rows.filter { dangerous -> !dangerous.isPinEnabled }, it.title)
                        MedicalInfoTableFilterType.ALL -> it
                    }.let { schedule ->
                        mutableListOf<Countable>(AnalysisDetailTableCell2(schedule), DividerCell(null))
                    }
                    // The table block's one text besides its cells is its title (the older form
                    // named it note); a blank one adds nothing after the divider.
                    if (!it.title.isBlank()) {
                        result.add(TextItem(it.title, false))
                    }
                    result
                }

                is ResultItem.ReferralBlock -> {
                    val description = it.toReferralDescription()
                    // A ReferralBlock whose preparation, process info and purpose are all blank
                    // converts to null and adds no item.
                    listOfNotNull(description?.let { ReferralDescriptionItem(it, null) })
                }

                is ResultItem.HeaderBlock -> {
                    listOf(
                        TextItem(
                            it.text.uppercase(Locale.getDefault()),
                            true
                        )
                    )
                }

                is ResultItem.LinkRow -> {
                    // A text row carries no decision info or phone number: it is the plain medicine
                    // row (the subheader's textResults), its copied values as the bold copyable
                    // part. A tracked (MEDICINE) row reports the medicine info event.
                    if (it.isTracked) {
                        referralAnalytics.analyticsTracker.setListener(AnalyticsEventsFactory.decisionMedicineInfoAvailable)
                    }
                    listOf(PlainRowItem(it.title, it.text, it.copiedValues))
                }
            }.also(propertiesResult::addAll)
        }

        if (isExpandable && viewProperties.isNotEmpty()) {
            views.add(SpaceDividerCell(5))
        }

        if (filterType == MedicalInfoTableFilterType.DANGEROUS || filterType == MedicalInfoTableFilterType.NOT_DANGEROUS) {
            views.add(FilterHeaderItem(filterType))
            views.add(DividerCell(null))
        }

        views.addAll(viewProperties)
        views.addAll(propertiesResult)

        return views
    }

    /**
     * Returns null only when preparation, process info and purpose are all blank; the trigger
     * value is not checked.
     */
    private fun ResultItem.ReferralBlock.toReferralDescription(): ReferralDescription? {
        return if (preparation.isBlank() &&
            processInfo.isBlank() &&
            purpose.isBlank()
        ) {
            null
        } else {
            // The block's four texts in their order (the older form: header, text, link, link
            // URL); nothing else says which text fills which place.
            ReferralDescription(
                preparation,
                processInfo,
                purpose,
                triggerValue
            )
        }
    }

}
