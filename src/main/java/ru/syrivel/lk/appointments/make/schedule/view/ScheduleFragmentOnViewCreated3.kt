/*
 * Turns a chosen time slot into the arguments of the confirmation step, then navigates there from
 * the schedule screen. makeAppointment combines the receiver ScheduleFragment's scheduleArguments
 * and viewModel with the slot, clinic, service and patient values it is given. From these it
 * builds an AppointmentScheduleData, an AppointmentDoctorData and finally a
 * ConfirmAppointmentArguments. The class is a reference to the fragment's onTimeSlotSelected, so
 * the receiver must be a ScheduleFragment or the cast fails.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import androidx.navigation.fragment.NavHostFragment
import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentScheduleData
import ru.syrivel.lk.appointments.make.confirm.view.args.ConfirmAppointmentArguments

import unnamed.BundleFactory
import unnamed.FileTypeChecker
import unnamed.TimeSlotData

internal class ScheduleFragmentOnViewCreated3(receiver: Any?) :
    FunctionReferenceImpl(
        10,
        receiver,
        ScheduleFragment::class.java,
        "onTimeSlotSelected",
        "onTimeSlotSelected(JJLru/syrivel/lk/common/timeslots/TimeSlotData;JLjava/lang/String;Lru/syrivel/lk/appointments/make/common/model/AppointmentClinicData;JLjava/lang/String;ZJ)V",
        0
    ) {
    /**
     * doctorId and serviceId must not be null, because the !! below throws NullPointerException;
     * clinicId may be null and is passed on as it is.
     */
    fun makeAppointment(
        clinicId: Long?,
        doctorId: Long?,
        timeSlot: TimeSlotData,
        serviceId: Long?,
        serviceName: String?,
        clinicData: AppointmentClinicData,
        patientId: Long,
        appointmentType: String?,
        isPreparation: Boolean,
        doctorExternalId: Long?
    ) {
        val fragment = this.receiver as ScheduleFragment
        val bonus = timeSlot.bonus
        // The flag passed on as the discount setting is whatever isClinicExcluded returns for
        // doctorExternalId.
        val isDiscountEnabled = fragment.viewModel.isClinicExcluded(doctorExternalId)
        val clinicTime = timeSlot.time.timeMillis
        val scheduleData = AppointmentScheduleData(
            doctorId!!,
            serviceId!!,
            clinicTime,
            bonus
        )

        // The result of this construction is not used.
        AppointmentDoctorData(
            fragment.scheduleArguments.doctorData.selectedDoctorSpeciality.orEmpty(),
            clinicId
        )

        // The selected speciality is used unless nullIfEmpty gives null for it; then
        // appointmentType is used instead, or an empty string when that is also null.
        val scheduledDoctorData = AppointmentDoctorData(
            FileTypeChecker.nullIfEmpty(fragment.scheduleArguments.doctorData.selectedDoctorSpeciality)
                ?: appointmentType.orEmpty(),
            clinicId
        )

        // Moves the step counter on by one, so step 2 of 4 here becomes step 3 of 4 on the
        // confirmation screen; the total is copied unchanged.
        val args = ConfirmAppointmentArguments(
            fragment.scheduleArguments.stepNumber + 1,
            fragment.scheduleArguments.totalStepsCount,
            fragment.scheduleArguments.appointmentType,
            clinicData,
            scheduledDoctorData,
            fragment.scheduleArguments.patientData,
            scheduleData,
            fragment.scheduleArguments.confirmationSource,
            fragment.scheduleArguments.onConfirmationScreenEvent,
            fragment.scheduleArguments.confirmAppointmentEvent,
            patientId,
            fragment.scheduleArguments.movingAppointment,
            fragment.scheduleArguments.dashboardBannerData,
            isPreparation,
            isDiscountEnabled,
            fragment.scheduleArguments.mode,
        )
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_schedule_to_confirm,
            BundleFactory.bundleOf(Pair("ConfirmAppointmentFragment_ARG_KEY", args)),
            null,
            null,
        )
    }
}
