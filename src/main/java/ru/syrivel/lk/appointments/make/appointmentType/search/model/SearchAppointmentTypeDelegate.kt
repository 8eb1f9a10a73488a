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
import unnamed.ModelHolder
import unnamed.NothingFoundZeroData
import unnamed.PagedContentData
import unnamed.PagedMergedResultMapper
import io.reactivex.Single
import unnamed.ZeroData
import unnamed.buildCells
import unnamed.mergeWith

class SearchAppointmentTypeDelegate(
    val categoryType: ModelHolder<AppointmentCategoryTypeModel>,
    appointmentTypesUseCase: PagedMergedResultMapper,
    emptyCellFactory: NothingFoundZeroData,
    val filter : AppointmentFilter,
    val categoryInfo:AppointmentTypeChecker,
    featureToggles: FeatureTogglesHolder
) : PagedSearchViewModelDelegate(appointmentTypesUseCase) {

    private val emptyStateCellFactory: ZeroData = emptyCellFactory

    /**
     * The query is read from queryInput when the page is requested. Search results are merged with
     * freshly fetched toggles, so cells are built only once both arrive.
     */
    override fun loadPage(page: Int): Single<PagedContentData> {
        val query: String = queryInput.value
        return with(filter){
            appointmentTypesRepository.searchAppointmentTypes(query, clinicId, categoryId, doctorId, serviceId)
                .mergeWith(compositeOf.fetchToggles())
                .map { (metadata, featureToggles) -> PagedContentData(1, buildResultCells(metadata, featureToggles)) }
        }
    }

    val compositeOf = featureToggles

    /**
     * The cosmetology banner needs COSMETOLOGY and cosmetologyBanner. The phone banner needs
     * DIAGNOSTIC, the PHONE_BANNER_KEY remote flag and phoneBanner; any one missing drops it.
     */
    private fun buildResultCells(
        data: List<AppointmentTypeMetadata>,
        features: FeatureToggles,
    ) = buildCells {
            // With no results, banners come first and the empty-state cell last. The phone banner
            // gets a 24 dp end margin here, against 16 dp below a result list.
            if (data.isEmpty()) {
                if (categoryType.model == AppointmentCategoryTypeModel.COSMETOLOGY && features.cosmetologyBanner)
                    onItemSelected(CosmetologyBannerCell())
                if (categoryInfo.categoryType == AppointmentCategoryTypeModel.DIAGNOSTIC && categoryInfo.appointmentFlags.remoteConfigProvider.isEnabled(ABTestingProvider.BooleanParams.PHONE_BANNER_KEY) && features.phoneBanner){
                    onItemSelected(ImageBannerCell(
                        imageId = R.drawable.img_diagnostic_banner_phone,
                        imageMarginEndDp = 24,
                        transitionName = "search_diagnostic_transition_name"
                    ))
                }
                onItemSelected(emptyStateCellFactory.emptyState)
            } else {
                // Found types always come before any banner.
                val items = data.map(::AppointmentTypeCell)
                onItemsChanged(items)
                if (categoryType.model == AppointmentCategoryTypeModel.COSMETOLOGY && features.cosmetologyBanner)
                    onItemSelected(CosmetologyBannerCell())
                if (categoryInfo.categoryType == AppointmentCategoryTypeModel.DIAGNOSTIC && categoryInfo.appointmentFlags.remoteConfigProvider.isEnabled(ABTestingProvider.BooleanParams.PHONE_BANNER_KEY) && features.phoneBanner){
                    onItemSelected(ImageBannerCell(
                        imageId = R.drawable.img_diagnostic_banner_phone,
                        imageMarginEndDp = 16,
                        transitionName = "search_diagnostic_transition_name"
                    ))
                }
            }
        }
}
