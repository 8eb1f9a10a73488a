/*
 * Loads appointment types for the current search query and turns them into one page of list cells.
 * loadPage combines the filter-based appointment request with fetched feature toggles. It hands
 * both to buildResultCells, which chooses between result cells and an empty state and adds
 * category-specific banners.
 */
package ru.syrivel.lk.appointments.make.appointmentType.search.model

import ru.avapeter.selfservice.R
import ru.syrivel.lk.ab.ABTestingProvider
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata
import ru.syrivel.lk.common.view.cells.image.ImageBannerCell
import unnamed.AppointmentFilter
import unnamed.AppointmentTypeChecker
import unnamed.AppointmentTypeCell
import unnamed.CosmetologyBannerCell
import unnamed.FeatureToggles
import unnamed.FeatureTogglesHolder
import unnamed.AppointmentCategoryChecker
import unnamed.NothingFoundZeroData
import unnamed.PagedContentData
import unnamed.RecommendationsPresenter
import unnamed.Single
import unnamed.buildCellList
import io.reactivex.functions.BiFunction

class SearchAppointmentTypeDelegate(
    val categoryType: AppointmentCategoryChecker,
    appointmentTypesUseCase: RecommendationsPresenter,
    emptyCellFactory: NothingFoundZeroData,
    val filter : AppointmentFilter,
    val categoryInfo:AppointmentTypeChecker,
    featureToggles: FeatureTogglesHolder
) : PagedSearchViewModelDelegate(appointmentTypesUseCase) {

    private val emptyStateCellFactory: NothingFoundZeroData = emptyCellFactory

    /**
     * The page argument is unused, and every result is wrapped as page 1. The query is read from
     * queryInput when loadPage runs. filter.source must be non-null, because !! throws
     * NullPointerException otherwise.
     */
    override fun loadPage(page: Int): Single<PagedContentData> {
        val query: String = queryInput.value
        return with(filter){
            // zipWith emits once both the appointment list and the toggles arrive. An error from
            // either one fails the whole Single.
            source!!.loadAppointmentsByDoctor(query, doctorSpeciality, doctorType, slotId, mode)
                .zipWith(compositeOf.fetchToggles(), BiFunction(::Pair))
                .map { (metadata, featureToggles) -> PagedContentData(1, buildResultCells(metadata, featureToggles)) }
        }
    }

    val compositeOf = featureToggles

    fun buildResultCells(
        data: List<AppointmentTypeMetadata>,
        features: FeatureToggles,
    ) = buildCellList {
            // With no results, only the optional banners and then the empty-state cell are
            // produced. The phone banner here gets a 24dp end margin instead of 16dp.
            if (data.isEmpty()) {
                if (categoryType.categoryType == AppointmentCategoryTypeModel.COSMETOLOGY && features.cosmetologyBanner)
                    onItemSelected(CosmetologyBannerCell())
                // The phone banner needs categoryInfo.mode to be DIAGNOSTIC, the PHONE_BANNER_KEY
                // A/B flag to be enabled and the phoneBanner toggle to be true. The cosmetology
                // check instead reads categoryType.
                if (categoryInfo.mode == AppointmentCategoryTypeModel.DIAGNOSTIC && categoryInfo.featureFlags.abTestingProvider.isEnabled(ABTestingProvider.BooleanParams.PHONE_BANNER_KEY) && features.phoneBanner){
                    onItemSelected(ImageBannerCell(
                        imageResource = R.drawable.img_diagnostic_banner_phone,
                        marginEndDp = 24,
                        transitionName = "search_diagnostic_transition_name"
                    ))
                }
                onItemSelected(emptyStateCellFactory.getEmptyState())
            } else {
                val items = data.map(::AppointmentTypeCell)
                // Banners follow the results. For example, three entries in a cosmetology category
                // with cosmetologyBanner on give three type cells and then one cosmetology banner.
                onItemsChanged(items)
                if (categoryType.categoryType == AppointmentCategoryTypeModel.COSMETOLOGY && features.cosmetologyBanner)
                    onItemSelected(CosmetologyBannerCell())
                if (categoryInfo.mode == AppointmentCategoryTypeModel.DIAGNOSTIC && categoryInfo.featureFlags.abTestingProvider.isEnabled(ABTestingProvider.BooleanParams.PHONE_BANNER_KEY) && features.phoneBanner){
                    onItemSelected(ImageBannerCell(
                        imageResource = R.drawable.img_diagnostic_banner_phone,
                        marginEndDp = 16,
                        transitionName = "search_diagnostic_transition_name"
                    ))
                }
            }
        }
}
