package ru.syrivel.lk.common.navigation.appointments.destinations.main

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

import unnamed.BundleFactory
import unnamed.MedicalServiceBookingBuilder

/**
 * Next navigation steps of a medical service booking for the chosen patient.
 * This is the diagnostic or cosmetology choice screen. When a doctor is already
 * set, the appointment type, clinic, schedule and time steps come before it.
 */
internal class BuildNextStepsReference(
    private val builder: MedicalServiceBookingBuilder
) : (AppointmentPatientData) -> List<DestinationData> {
    override fun invoke(
        patient: AppointmentPatientData
    ): List<DestinationData> {
        // The nested step lambdas use these locals, not later reads of builder.
        val categoryType = builder.categoryType
        val router = builder.router
        val doctor = builder.doctorData
        // Built before the doctor check, so any category other than diagnostic or cosmotherapy
        // goes to builder.fail even when no doctor is set.
        val destination = when (categoryType) {
            AppointmentCategoryTypeModel.TYPE_DIAGNOSTIC -> DestinationData(
                R.id.chooseDiagnosticFragment,
                BundleFactory.bundleOf(
                    "ChooseDiagnosticFragment_ARG_KEY" to builder.buildArguments(patient)
                )
            )
            AppointmentCategoryTypeModel.TYPE_COSMOTHERAPY -> DestinationData(
                R.id.chooseCosmetologyFragment,
                BundleFactory.bundleOf(
                    "ChooseCosmetologyFragment_ARG_KEY" to builder.buildArguments(patient)
                )
            )
            else -> {
                builder.fail(categoryType)
            }
        }
        // Without a doctor the choice screen is the only step. Otherwise the doctor steps come
        // first and the choice screen is always appended last, e.g. type, clinic, schedule, time,
        // then diagnostics.
        return if (doctor == null)
            listOf(destination)
        else
            router.appointmentTypeDestinations(
                categoryType = categoryType,
                patientData = patient,
                doctorData = doctor,
                nextSteps = { type ->
                    router.clinicDestinations(
                        categoryType = categoryType,
                        patientData = patient,
                        doctorData = doctor,
                        appointmentType = type,
                        nextSteps = { clinic ->
                            router.scheduleDestinations(
                                categoryType = categoryType,
                                patientData = patient,
                                doctorData = doctor,
                                appointmentType = type,
                                clinicData = clinic,
                                nextSteps = nextSteps@{
                                    // Without a schedule id the schedule step gets null as its
                                    // next steps, so no time step is built for this doctor.
                                    if (doctor.scheduleId == null) {
                                        return@nextSteps null
                                    } else {
                                        return@nextSteps router.timeDestinations(
                                            categoryType = categoryType,
                                            patientData = patient,
                                            doctorData = doctor,
                                            appointmentType = type,
                                            clinicData = clinic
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
