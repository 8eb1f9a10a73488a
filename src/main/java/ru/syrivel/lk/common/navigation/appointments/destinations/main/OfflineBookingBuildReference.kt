/*
 * Binds an OfflineAppointmentDestination as the receiver of a one-argument function reference
 * that, given patient data, builds the offline booking chain through the destination's router.
 * Each router call gets a callback that builds the next step from the choice made in the one
 * before it: doctor, then appointment type, then clinic, then schedule, then time. The patient
 * data and the destination's categoryType are read from the same objects and passed unchanged to
 * every step, and each later step also receives every earlier selection.
 */
package ru.syrivel.lk.common.navigation.appointments.destinations.main

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

import unnamed.OfflineAppointmentDestination
import unnamed.ValueFunction

/**
 * Ссылка на [OfflineAppointmentDestination.buildOfflineSteps]: строит цепочку шагов офлайн-записи
 * (врач, тип приёма, клиника, расписание, время).
 */
internal class OfflineBookingBuildReference(
    destination: OfflineAppointmentDestination
) : FunctionReferenceImpl(
    1,
    destination,
    OfflineAppointmentDestination::class.java,
    "buildOfflineSteps",
    "buildOfflineSteps(Lru/syrivel/lk/appointments/make/common/model/AppointmentPatientData;)Ljava/util/List;",
    0
), ValueFunction<Any?, Any?> {

    /**
     * The result is whatever doctorDestinations returns, and later steps are built only if the
     * router calls the nested lambdas with a selection.
     */
    override fun invoke(p1: Any?): Any? {
        // The unchecked cast makes any argument that is not AppointmentPatientData, including
        // null, throw here before any router call is made.
        val patientDataFromTeeth = p1 as AppointmentPatientData
        // receiver is the destination passed to the constructor, so the router and categoryType
        // are always read from that instance.
        val destination = receiver as OfflineAppointmentDestination
        // The clinic step takes its callback as restrictionProvider rather than
        // navigationProvider. The schedule step's callback ignores its own argument and builds the
        // time step from the doctor, type and clinic captured by the enclosing lambdas.
        return destination.router.doctorDestinations(
            serviceCategory = destination.categoryType,
            patientData = patientDataFromTeeth,
            navigationProvider = { appointmentDoctorData ->
                destination.router.appointmentTypeDestinations(
                    serviceCategory = destination.categoryType,
                    patientData = patientDataFromTeeth,
                    doctorData = appointmentDoctorData,
                    navigationProvider = { bookingAppointmentType ->
                        destination.router.clinicDestinations(
                            serviceCategory = destination.categoryType,
                            patientData = patientDataFromTeeth,
                            doctorData = appointmentDoctorData,
                            selectedAppointmentType = bookingAppointmentType,
                            restrictionProvider = { appointmentClinicData ->
                                destination.router.scheduleDestinations(
                                    serviceCategory = destination.categoryType,
                                    patientData = patientDataFromTeeth,
                                    doctorData = appointmentDoctorData,
                                    selectedAppointmentType = bookingAppointmentType,
                                    selectedClinicData = appointmentClinicData,
                                    restrictionProvider = {
                                        destination.router.timeDestinations(
                                            serviceCategory = destination.categoryType,
                                            patientData = patientDataFromTeeth,
                                            doctorData = appointmentDoctorData,
                                            selectedAppointmentType = bookingAppointmentType,
                                            selectedClinicData = appointmentClinicData
                                        )
                                    }
                                )
                            }
                        )
                    }
                )
            }
        )
    }
}
