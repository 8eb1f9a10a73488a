/*
 * Builds the appointment-type view model by taking one instance from each injected provider at
 * call time and feeding fields of the step arguments into its constructor. The banner,
 * banner-close and feature-toggle dependencies are held directly rather than fetched through
 * providers, so every view model built here gets those same instances.
 */
package ru.syrivel.lk.appointments.make.appointmentType.choose.di

import ru.syrivel.lk.appointments.make.appointmentType.choose.model.ChooseAppointmentTypeViewModel
import ru.syrivel.lk.appointments.make.appointmentType.choose.view.adapter.builder.ChooseAppointmentTypeBuilder
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory

import unnamed.AppointmentCategoryRequest2
import unnamed.AppointmentSourceProvider
import unnamed.RepositoryHolder2
import unnamed.ConfigurableBannerGetUseCase
import unnamed.FeatureTogglesHolder
import unnamed.InstanceProvider
import unnamed.OrderedParams
import unnamed.SessionService
import unnamed.ValueFunction

internal class ChooseAppointmentTypeViewModelProvider(
    private val argumentsProvider: InstanceProvider<AppointmentTypeStepArguments>,
    private val sourceProvider: InstanceProvider<AppointmentSourceProvider>,
    private val zeroDataFactoryProvider: InstanceProvider<DefaultZeroDataFactory>,
    private val sessionServiceProvider: InstanceProvider<SessionService>,
    private val builderProvider: InstanceProvider<ChooseAppointmentTypeBuilder>,
    private val requestProvider: InstanceProvider<AppointmentCategoryRequest2>,
    private val bannerGetUseCase: ConfigurableBannerGetUseCase,
    private val bannerCloseUseCase: RepositoryHolder2,
    private val featureTogglesHolder: FeatureTogglesHolder,
) : ValueFunction<OrderedParams, ChooseAppointmentTypeViewModel> {
    /**
     * The params argument is never read, and each call asks every provider again.
     */
    override fun invoke(params: OrderedParams): ChooseAppointmentTypeViewModel {
        // The arguments are fetched once, so the doctor, patient and mode fields below all come
        // from the same instance.
        val arguments = argumentsProvider.get()
        val doctorData = arguments.doctorData
        // doctorType is filled from the patient data's type rather than from the doctor data, and
        // categoryType comes from the arguments' mode.
        return ChooseAppointmentTypeViewModel(
            sourceProvider = sourceProvider.get(),
            zeroDataFactory = zeroDataFactoryProvider.get(),
            analytics = sessionServiceProvider.get(),
            builder = builderProvider.get(),
            repository = requestProvider.get(),
            bannerGetUseCase = this.bannerGetUseCase,
            bannerCloseUseCase = bannerCloseUseCase,
            featureTogglesUseCase = featureTogglesHolder,
            doctorSpeciality = doctorData.selectedDoctorSpeciality,
            doctorType = arguments.patientData.patientType,
            doctorId = doctorData.selectedDoctorId,
            categoryType = arguments.mode,
        )
    }
}
