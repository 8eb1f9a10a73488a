/*
 * Builds the vaccination screen's view model from six constructor-injected dependencies. Each
 * invoke call creates a new VaccinationViewModel from the same held dependencies, and the
 * OrderedParams argument is never read.
 */
package ru.syrivel.lk.recommendations.vaccination.screen.di

import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenCellsBuilder

import unnamed.AppointmentSourceProvider
import unnamed.EhrSelectionObserver
import androidx.navigation.Navigator
import unnamed.OrderedParams
import unnamed.ResourceProvider
import unnamed.ModelHolder7
import unnamed.SelectedEhrLiveDataProvider
import unnamed.ValueFunction
import unnamed.VaccinationInteractor
import unnamed.VaccinationViewModel

internal class ProvideViewModelFunction(
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val interactor: VaccinationInteractor,
    private val resources: ModelHolder7,
    private val cellsBuilder: VaccinationScreenCellsBuilder,
    private val navigator: SelectedEhrLiveDataProvider,
    private val analytics: EhrSelectionObserver
) : ValueFunction<OrderedParams, VaccinationViewModel> {
    override fun invoke(params: OrderedParams): VaccinationViewModel {
        // Arguments are passed by position, so their order here must follow the view model's
        // constructor, whatever the field names say.
        return VaccinationViewModel(appointmentSourceProvider, interactor, resources, cellsBuilder, navigator, analytics)
    }
}
