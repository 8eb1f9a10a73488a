/*
 * Builds an AllDoctorsViewModel on each invoke call. The chooser arguments, session service,
 * presenter and filter come from providers; the toggle holder and cells builder are fixed at
 * construction.
 */
package ru.syrivel.lk.appointments.make.doctors.all.di

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.doctors.all.model.AllDoctorsViewModel
import ru.syrivel.lk.appointments.make.doctors.all.view.adapter.builder.AllDoctorsCellsBuilder

import unnamed.AppointmentCategoryParams2
import unnamed.FeatureTogglesHolder
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.RecommendationsPresenter
import unnamed.SessionService
import unnamed.ValueFunction

internal class AllDoctorsViewModelProvider(
  private val argumentsProvider: Provider3<ChooseDoctorArguments>,
  private val repositoryProvider: Provider3<SessionService>,
  private val routerProvider: Provider3<RecommendationsPresenter>,
  private val doctorsFilterProvider: Provider3<AppointmentCategoryParams2>,
  private val featureTogglesUseCase: FeatureTogglesHolder,
  private val cellsBuilder: AllDoctorsCellsBuilder
) : ValueFunction<OrderedParams, AllDoctorsViewModel> {
override fun invoke(params: OrderedParams): AllDoctorsViewModel {
    // Each provider is read when invoke runs, not when this class is constructed.
    val params = argumentsProvider.get()
    val repository = repositoryProvider.get()
    val router = routerProvider.get()
    val doctorsFilter = doctorsFilterProvider.get()
    // The arguments' isOnlineType() result becomes the view model's hasPatientRestrictions flag.
    // The argument order must match the constructor, where the filter comes before the router.
    return AllDoctorsViewModel(params.patientData, repository,
        doctorsFilter, router, featureTogglesUseCase, params.isOnlineType(), cellsBuilder)
  }
}
