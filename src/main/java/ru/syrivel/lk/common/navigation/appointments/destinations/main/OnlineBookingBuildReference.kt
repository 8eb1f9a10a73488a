/*
 * Wraps an OnlineCategoryDestination as a bound one-argument function reference that, given
 * patient data, builds the online booking chain through the destination's navigator. There is no
 * clinic step: the chosen doctor leads to the appointment type step, which leads straight to
 * schedule and time. Both of those get null as selectedClinicData.
 */
package ru.syrivel.lk.common.navigation.appointments.destinations.main

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

import unnamed.OnlineCategoryDestination
import unnamed.ValueFunction

/**
 * Ссылка на [OnlineCategoryDestination.buildOnlineSteps]: строит цепочку шагов онлайн-записи
 * (врач, тип приёма, расписание, время) без выбора клиники.
 */
internal class OnlineBookingBuildReference(
    destination: OnlineCategoryDestination
) : FunctionReferenceImpl(
    1,
    destination,
    OnlineCategoryDestination::class.java,
    "buildOnlineSteps",
    "buildOnlineSteps(Lru/syrivel/lk/appointments/make/common/model/AppointmentPatientData;)Ljava/util/List;",
    0
), ValueFunction<Any?, Any?> {

    /**
     * Returns the doctor step's result, and deeper steps are built only if the navigator invokes
     * the nested callbacks with a chosen doctor and appointment type.
     */
    override fun invoke(p1: Any?): Any? {
        // Any argument that is not AppointmentPatientData, or null, throws at this cast.
        val patientData = p1 as AppointmentPatientData
        val destination = receiver as OnlineCategoryDestination
        // The schedule callback ignores its parameter, so the time step depends only on
        // categoryType, the patient data and the doctor and appointment type captured above.
        return destination.navigator.doctorDestinations(
            serviceCategory = destination.categoryType,
            patientData = patientData,
            navigationProvider = { appointmentDoctorData ->
                destination.navigator.appointmentTypeDestinations(
                    serviceCategory = destination.categoryType,
                    patientData = patientData,
                    doctorData = appointmentDoctorData,
                    navigationProvider = { bookingAppointmentType ->
                        destination.navigator.scheduleDestinations(
                            serviceCategory = destination.categoryType,
                            patientData = patientData,
                            doctorData = appointmentDoctorData,
                            selectedAppointmentType = bookingAppointmentType,
                            selectedClinicData = null,
                            restrictionProvider = {
                                destination.navigator.timeDestinations(
                                    serviceCategory = destination.categoryType,
                                    patientData = patientData,
                                    doctorData = appointmentDoctorData,
                                    selectedAppointmentType = bookingAppointmentType,
                                    selectedClinicData = null
                                )
                            }
                        )
                    }
                )
            }
        )
    }
}
