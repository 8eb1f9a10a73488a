/*
 * Creates the vaccination recommendations presenter from dependencies fixed at construction. The
 * recommendation id comes from the screen arguments, and item is handed over as the presenter's
 * receptionRepository. Each invoke returns a new presenter instance.
 */
package ru.syrivel.lk.recommendations.general.vaccination.di

import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationArguments

import unnamed.AppointmentSourceProvider
import unnamed.ItemHolder2
import unnamed.OrderedParams
import unnamed.ServiceInfoRepository
import unnamed.SessionService
import unnamed.VaccinationRecommendationsPresenter

internal class VaccinationPresenterFactory(
    private val arguments: GeneralRecommendationArguments,
    private val item: ItemHolder2,
    private val sessionService: SessionService,
    private val serviceInfoRepository: ServiceInfoRepository,
    private val appointmentSourceProvider: AppointmentSourceProvider
) : (OrderedParams) -> VaccinationRecommendationsPresenter {

    /**
     * The arguments must already be resolved when this factory is built, because recommendationId
     * is read from them on every call.
     */
    override fun invoke(params: OrderedParams): VaccinationRecommendationsPresenter {
        return VaccinationRecommendationsPresenter(
            recommendationId = arguments.recommendationId,
            receptionRepository = item,
            sessionService = sessionService,
            serviceInfoRepository = serviceInfoRepository,
            appointmentSourceProvider = appointmentSourceProvider
        )
    }
}
