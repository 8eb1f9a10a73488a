package unnamed

import java.util.Locale

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.medicalinfo.model.MedicalInfoTableFilterType
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDescription

class MedicalInfoTableMapper(
    val referralAnalytics: MedicalResultsMapper,
    val propertyFormatter: PropertyMapper,
) {

    fun mapViews(views: List<MedicalInfoView>): ArrayList<Any> {
        val result = arrayListOf<Any>()
        views.forEach { view: MedicalInfoView ->
            val viewResult = arrayListOf<Any>()
            val title: String = view.title
            val items = buildItems(title.isNotEmpty(), view, MedicalInfoTableFilterType.ALL)
            if (title.isNotEmpty()) {
                // Only table rows count; a view with no tables never gets the dangerous and
                // not-dangerous split.
                val containsDangerousItems: Boolean = view.results.any { it is MedicalResult.Table && it.rows.any { carePontye -> carePontye.isDangerous } }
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
                val accordion = AccordionItem(
                    view.title,
                    accordionItem,
                    items.filterIsInstance<MedicineItem>(),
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
        view: MedicalInfoView,
        filterType: MedicalInfoTableFilterType,
    ): ArrayList<Any> {
        val views = arrayListOf<Any>()
        val viewProperties = view.properties.map { property -> PropertyItem(property.category, property.value) }
        val propertiesResult = arrayListOf<Any>()

        view.results.forEach {
            when (it) {
                is MedicalResult.Table -> {
                    val result = when (filterType) {
                        // The filtered table keeps the original headers and note; only rows are
                        // dropped, so it may end up with zero rows.
                        MedicalInfoTableFilterType.DANGEROUS -> MedicalResult.Table(it.headers, it.rows.filter { dangerous -> dangerous.isDangerous }, it.note)
                        MedicalInfoTableFilterType.NOT_DANGEROUS -> MedicalResult.Table(it.headers, it.rows.filter { dangerous -> !dangerous.isDangerous }, it.note)
                        MedicalInfoTableFilterType.ALL -> it
                    }.let { schedule ->
                        mutableListOf<Any>(TableItem(schedule), DividerItem(null))
                    }
                    // A blank note adds nothing after the divider.
                    if (!it.note.isBlank()) {
                        result.add(TextItem(it.note, false))
                    }
                    result
                }

                is MedicalResult.UsefulInformation -> {
                    val description = it.toReferralDescription()
                    // Each UsefulInformation must have a non-blank header, text or link, otherwise
                    // the conversion yields null and this throws.
                    listOf(ReferralDescriptionItem(description!!, null))
                }

                is MedicalResult.Header -> {
                    listOf(
                        TextItem(
                            it.text.uppercase(Locale.getDefault()),
                            true
                        )
                    )
                }

                is MedicalResult.Medicine -> {
                    // Decision info takes precedence over a phone number; a plain MedicineItem is
                    // used only when both are absent.
                    val result = if (it.hasDecisionInfo) {
                        referralAnalytics.analyticsTracker.logEvent(AnalyticsEventsFactory.decisionMedicineInfoAvailable)
                        MedicineDecisionItem(it.title, it.subtitle)
                    } else {
                        val phoneNumber = it.phoneNumber
                        if (phoneNumber != null) {
                            MedicinePhoneItem(it.title, it.subtitle, phoneNumber)
                        } else {
                            MedicineItem(
                                it.title,
                                it.subtitle,
                                it.comment
                            )
                        }
                    }
                    listOf(result)
                }
            }.also(propertiesResult::addAll)
        }

        if (isExpandable && viewProperties.isNotEmpty()) {
            views.add(SpacerItem(5))
        }

        if (filterType == MedicalInfoTableFilterType.DANGEROUS || filterType == MedicalInfoTableFilterType.NOT_DANGEROUS) {
            views.add(FilterHeaderItem(filterType))
            views.add(DividerItem(null))
        }

        views.addAll(viewProperties)
        views.addAll(propertiesResult)

        return views
    }

    /**
     * Returns null only when header, text and link are all null or blank; the link URL is not
     * checked.
     */
    private fun MedicalResult.UsefulInformation.toReferralDescription(): ReferralDescription? {
        return if (usefulInformationHeader.isNullOrBlank() &&
            usefulInformationText.isNullOrBlank() &&
            usefulInformationLink.isNullOrBlank()
        ) {
            null
        } else {
            ReferralDescription(
                usefulInformationHeader,
                usefulInformationText,
                usefulInformationLink,
                usefulInformationLinkUrl
            )
        }
    }

}
