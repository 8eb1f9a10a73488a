package ru.syrivel.lk.common.navigation.appointments.destinations.main

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

import unnamed.BundleFactory
import unnamed.MedicalServiceDestination

/**
 * Next navigation steps of a medical service booking for the chosen patient.
 * This is the diagnostic or cosmetology choice screen. When a doctor is already
 * set, the appointment type, clinic, schedule and time steps come before it.
 */
internal class BuildNextStepsReference(
    private val builder: MedicalServiceDestination
) : (AppointmentPatientData) -> List<DestinationData> {
    override fun invoke(
        patient: AppointmentPatientData
    ): List<DestinationData> {
        // The nested step lambdas use these locals, not later reads of builder.
        val categoryType = builder.mode
        val router = builder.router
        val doctor = builder.doctorData
        // Built before the doctor check, so any category other than diagnostic or cosmetology
        // goes to builder.throwIllegalMode even when no doctor is set.
        val destination = when (categoryType) {
            AppointmentCategoryTypeModel.DIAGNOSTIC -> DestinationData(
                R.id.chooseDiagnosticFragment,
                BundleFactory.bundleOf(
                    "ChooseDiagnosticFragment_ARG_KEY" to builder.buildArguments(patient)
                )
            )
            AppointmentCategoryTypeModel.COSMETOLOGY -> DestinationData(
                R.id.chooseCosmetologyFragment,
                BundleFactory.bundleOf(
                    "ChooseCosmetologyFragment_ARG_KEY" to builder.buildArguments(patient)
                )
            )
            else -> {
                builder.throwIllegalMode(categoryType)
            }
        }
        // Without a doctor the choice screen is the only step. Otherwise the doctor steps come
        // first and the choice screen is always appended last, e.g. type, clinic, schedule, time,
        // then diagnostics.
        return if (doctor == null)
            listOf(destination)
        else
            router.appointmentTypeDestinations(
                serviceCategory = categoryType,
                patientData = patient,
                doctorData = doctor,
                navigationProvider = { type ->
                    router.clinicDestinations(
                        serviceCategory = categoryType,
                        patientData = patient,
                        doctorData = doctor,
                        selectedAppointmentType = type,
                        restrictionProvider = { clinic ->
                            router.scheduleDestinations(
                                serviceCategory = categoryType,
                                patientData = patient,
                                doctorData = doctor,
                                selectedAppointmentType = type,
                                selectedClinicData = clinic,
                                restrictionProvider = nextSteps@{
                                    // Without a doctor id the schedule step gets null as its
                                    // next steps, so no time step is built for this doctor.
                                    if (doctor.selectedDoctorId == null) {
                                        return@nextSteps null
                                    } else {
                                        return@nextSteps router.timeDestinations(
                                            serviceCategory = categoryType,
                                            patientData = patient,
                                            doctorData = doctor,
                                            selectedAppointmentType = type,
                                            selectedClinicData = clinic
                                        )
                                    }
                                }
                            )
                        }
                    )
                }
            ) + listOf(destination)
    }
}
