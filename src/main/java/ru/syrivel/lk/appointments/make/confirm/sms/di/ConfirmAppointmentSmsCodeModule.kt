/*
 * Builds the view model for the SMS code confirmation dialog. A single initializer lambda is
 * registered with a factory builder, and a ViewModelProvider scoped to the dialog fragment then
 * asks that factory for an AppointmentConfirmViewModel. The lambda pulls the dialog arguments and
 * every service from their providers and passes them to the view model constructor.
 */
package ru.syrivel.lk.appointments.make.confirm.sms.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.appointments.make.confirm.sms.view.ConfirmAppointmentSmsCodeDialogArguments
import ru.syrivel.lk.appointments.make.confirm.sms.view.ConfirmAppointmentSmsCodeDialogFragment

import unnamed.AppointmentBookingParams2
import unnamed.AppointmentConfirmViewModel
import unnamed.AppointmentSourceProvider
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ResourceProvider
import unnamed.ScheduleGatewayWrapper
import unnamed.SessionService
import unnamed.CounterSourceValueHolder
import unnamed.ViewModelFactory
import unnamed.ViewModelFactoryBuilder

internal object ConfirmAppointmentSmsCodeModule {
	/**
	 * Every provider is read with get() only inside the initializer lambda, so nothing is fetched
	 * while this method runs unless the factory invokes that lambda.
	 */
	fun provideConfirmSmsViewModel(
		schedulers: Provider3<AppointmentSourceProvider>,
		eventTracker: Provider3<SessionService>,
		fragment: ConfirmAppointmentSmsCodeDialogFragment,
		args: Provider3<ConfirmAppointmentSmsCodeDialogArguments>,
		confirmationInteractor: Provider3<AppointmentBookingParams2>,
		resourcesManager: Provider3<ResourceProvider>,
		serviceInfoUseCase: Provider3<ScheduleGatewayWrapper>,
		getAndIncrementAppointmentsBookedUseCase: Provider3<CounterSourceValueHolder>,
	) : AppointmentConfirmViewModel {
		val builder = ViewModelFactoryBuilder()

		// The lambda ignores its parameter and takes the arguments from args.get(). Values are
		// passed by position, so their order must match the AppointmentConfirmViewModel
		// constructor.
		val parameterizedViewModelInitializer: (Any?) -> AppointmentConfirmViewModel =
			{ _ ->


				val confirmSmsCodeDialogArguments: ConfirmAppointmentSmsCodeDialogArguments = args.get()

				AppointmentConfirmViewModel(
					confirmSmsCodeDialogArguments.id,
					confirmSmsCodeDialogArguments.doctorName,
					confirmSmsCodeDialogArguments.userName,
					confirmSmsCodeDialogArguments.userSurname,
					confirmSmsCodeDialogArguments.userPatronymic,
					confirmSmsCodeDialogArguments.userCommentary,
					confirmSmsCodeDialogArguments.userPhoneNumber,
					confirmSmsCodeDialogArguments.userBirthDate,
					confirmSmsCodeDialogArguments.payer,
					resourcesManager.get(),
					schedulers.get(),
					eventTracker.get(),
					confirmationInteractor.get(),
					serviceInfoUseCase.get(),
					confirmSmsCodeDialogArguments.email,
					getAndIncrementAppointmentsBookedUseCase.get(),
					confirmSmsCodeDialogArguments.doctorSpeciality,
					confirmSmsCodeDialogArguments.patientType
				)
			}

		builder.addInitializer(
			AppointmentConfirmViewModel::class,
			parameterizedViewModelInitializer
		)

		val factory: ViewModelFactory = builder.build()
		// With the fragment as the store owner, a later call on the same fragment returns the
		// stored instance instead of building a new one.
		val viewModelProvider = ViewModelProvider(fragment, factory)
		return viewModelProvider[AppointmentConfirmViewModel::class.java]
	}
}
