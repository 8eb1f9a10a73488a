package ru.syrivel.lk.referrals.operationdoctors.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.referrals.operationdoctors.arguments.OperationDoctorsArguments
import ru.syrivel.lk.referrals.operationdoctors.view.OperationDoctorsFragment

import unnamed.AppointmentSourceProvider
import unnamed.GetDoctorsByIdUseCase
import unnamed.InstanceProvider
import unnamed.OperationDoctorsViewModel
import unnamed.SessionService
import unnamed.ViewModelFactoryBuilder
import unnamed.ZeroDataFactory

internal object OperationDoctorsModule {
    @JvmStatic
    fun provideOperationDoctorsViewModel(
        fragment: OperationDoctorsFragment,
        eventTracker: SessionService,
        getDoctorsByIdUseCase: InstanceProvider<GetDoctorsByIdUseCase>,
        schedulers: InstanceProvider<AppointmentSourceProvider>,
        zeroDataFactory: InstanceProvider<ZeroDataFactory>,
        args: InstanceProvider<OperationDoctorsArguments>
    ): OperationDoctorsViewModel {
        // The arguments are resolved here, eagerly, before the factory exists. Only the other
        // providers are deferred.
        val arguments = args.get()
        // Dependencies are resolved lazily, only when the factory creates the view model
        return ViewModelProvider(
            fragment, ViewModelFactoryBuilder()
                .apply {
                    // ViewModelProvider calls this lambda only when no OperationDoctorsViewModel is
                    // already stored for this fragment. On recreation the existing instance is
                    // returned and these dependencies are not fetched.
                    addInitializer(OperationDoctorsViewModel::class) {
                        // Only the referral model and the patient type are taken from the
                        // arguments.
                        OperationDoctorsViewModel(
                            eventTracker,
                            getDoctorsByIdUseCase.get(),
                            schedulers.get(),
                            zeroDataFactory.get(),
                            arguments.model,
                            arguments.patientData.patientType
                        )
                    }
                }
                .build()
        )[OperationDoctorsViewModel::class.java]
    }
}
