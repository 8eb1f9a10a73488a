/*
 * Builds a TimeChooseViewModel each time it is invoked, and ignores the OrderedParams it receives.
 * Screen data such as the booking type, start date, clinic, doctor, schedule range and patient
 * comes from the arguments provider. The other collaborators are fetched from their providers at
 * that moment, and the three plain dependencies are passed straight through. The result is
 * returned as Any, as the ClickListener contract requires.
 */
package ru.syrivel.lk.appointments.make.time.di

import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel
import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments

import unnamed.AnalyticsGateway
import unnamed.AppointmentSearchParams2
import unnamed.ChangeDoctorZeroData
import unnamed.ClickListener
import unnamed.EventTracker
import unnamed.GatewayHolder
import unnamed.MonthBuilder
import unnamed.OrderedParams
import unnamed.GetDoctorDescriptionUseCase
import unnamed.Provider
import unnamed.ResultHolder3
import unnamed.SchedulerProvider

internal class TimeChooseViewModelCreator(
    private val argumentsProvider: Provider<TimeChooseArguments>,
    private val patientProvider: Provider<SchedulerProvider>,
    private val bookingProvider: Provider<EventTracker>,
    private val timeSlotProvider: Provider<ChangeDoctorZeroData>,
    private val calendarProvider: Provider<ResultHolder3>,
    private val scheduleProvider: Provider<AppointmentSearchParams2>,
    private val availabilityProvider: Provider<MonthBuilder>,
    private val repository: GetDoctorDescriptionUseCase,
    private val errorHandler: GatewayHolder,
    private val analytics: AnalyticsGateway
) : ClickListener<OrderedParams> {

    override fun invoke(params: OrderedParams): Any {
        // The arguments are read once per invoke, so all six screen fields come from the same
        // TimeChooseArguments instance.
        val arguments = argumentsProvider.get()
        return TimeChooseViewModel(
            bookingType = arguments.appointmentType,
            today = DateModel(arguments.startTime),
            currentClinic = arguments.clinicData,
            currentDoctor = arguments.doctorData,
            schedulePeriodRange = arguments.scheduleDatesRangeData,
            currentPatient = arguments.patientData,
            patientProvider = patientProvider.get(),
            sessionService = bookingProvider.get(),
            doctorZeroData = timeSlotProvider.get(),
            resultHolder = calendarProvider.get(),
            presenterHolder = scheduleProvider.get(),
            gatewayHolder = availabilityProvider.get(),
            taskIterator = repository,
            backStack = errorHandler,
            calendarRepository = analytics
        )
    }

}
