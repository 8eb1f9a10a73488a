/*
 * Specializes the shared medical service chooser view model for cosmetology. Every dependency goes
 * straight to BaseChooseMedicalServiceViewModel, together with a fixed banner pair: the
 * cosmetology speciality banner location and the matching analytics source. The base class does
 * the loading and banner handling, and it calls buildServicesCells to turn a fetched service list
 * into display cells.
 */
package ru.syrivel.lk.appointments.make.services.cosmetology.choose.model

import ru.syrivel.lk.appointments.make.services.common.model.BaseChooseMedicalServiceViewModel
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel

import unnamed.CategoryModeParams
import unnamed.Countable
import unnamed.ConfigurableBannerGetUseCase
import unnamed.MedicalServiceTypeCell
import unnamed.RecommendationsPresenter
import unnamed.RepositoryHolder2
import unnamed.SessionService
import unnamed.buildCells

/**
 * Every instance gets the same banner location and analytics source, so only the injected
 * dependencies differ between instances.
 */
class ChooseCosmetologyViewModel(
    presenter: RecommendationsPresenter,
    patientType: PatientType,
    getCosmetologyListUseCase: CategoryModeParams,
    configurableBannerGetUseCase: ConfigurableBannerGetUseCase,
    configurableBannerCloseUseCase: RepositoryHolder2,
    eventTracker: SessionService
) : BaseChooseMedicalServiceViewModel(
    presenter = presenter,
    patientType = patientType,
    getMedicalServiceListUseCase = getCosmetologyListUseCase,
    configurableBannerGetUseCase = configurableBannerGetUseCase,
    configurableBannerCloseUseCase = configurableBannerCloseUseCase,
    configurableBanner = Pair(
        ConfigurableBannerLocation.ONLINE_BOOKING_COSMETOLOGY_SPECIALITY,
        AnalyticsEventsFactory.ConfigurableBannersFromSource.COSMETOLOGY_SPECIALITY
    ),
    eventTracker
) {

    /**
     * Adds one MedicalServiceTypeCell per service, in input order, with no headers or grouping. An
     * empty list adds no cells.
     */
    override fun buildServicesCells(services: List<MedicalServiceModel>): List<Countable> = buildCells {
        addAll(services.map { MedicalServiceTypeCell(it) })
    }

}
