/*
 * Specialises the shared medical-service choice screen for diagnostics. The constructor forwards
 * its dependencies to BaseChooseMedicalServiceViewModel and fixes the banner location and
 * analytics source. buildServicesCells then turns the loaded services into list cells for the base
 * class to show.
 */
package ru.syrivel.lk.appointments.make.services.diagnostics.choose.model

import ru.syrivel.lk.appointments.make.services.common.model.BaseChooseMedicalServiceViewModel
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel

import unnamed.CategoryModeParams
import unnamed.Countable
import unnamed.ConfigurableBannerGetUseCase
import unnamed.RepositoryHolder2
import unnamed.MedicalServiceTypeCell
import unnamed.SessionService
import unnamed.RecommendationsPresenter
import unnamed.buildCells

/**
 * The fixed pair ties banner loading to the diagnostic speciality location and tags banner
 * analytics with the matching diagnostic speciality source.
 */
class ChooseDiagnosticViewModel(
    presenter: RecommendationsPresenter,
    patientType: PatientType,
    getDiagnosticListUseCase: CategoryModeParams,
    configurableBannerGetUseCase: ConfigurableBannerGetUseCase, configurableBannerCloseUseCase: RepositoryHolder2,
    eventTracker: SessionService,
) : BaseChooseMedicalServiceViewModel(
    presenter,
    patientType,
    getDiagnosticListUseCase, configurableBannerGetUseCase, configurableBannerCloseUseCase, Pair(
        ConfigurableBannerLocation.ONLINE_BOOKING_DIAGNOSTIC_SPECIALITY,
        AnalyticsEventsFactory.ConfigurableBannersFromSource.DIAGNOSTIC_SPECIALITY
    ),
    eventTracker
) {

    /**
     * Maps services one-to-one and in order, so three services give three MedicalServiceTypeCell
     * entries, and an empty list adds none.
     */
    override fun buildServicesCells(services: List<MedicalServiceModel>): List<Countable> =
        buildCells {
            addAll(services.map {
                MedicalServiceTypeCell(it)
            })
        }

}
