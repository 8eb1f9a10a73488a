/*
 * Acts as a five-argument callback for a chosen schedule entry. It builds doctor data and
 * TimeChooseArguments, then navigates to the time-choice screen with them bundled. Most fields are
 * copied unchanged from the fragment's scheduleArguments. The schedule and appointment ids, clinic
 * data, masked-filter flag and speciality fallback come from the call. The view model supplies the
 * current date and the date range.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import androidx.navigation.fragment.NavHostFragment
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments
import unnamed.BundleFactory

internal class ScheduleFragmentOnScheduleSelected(
    private val fragment: ScheduleFragment
) : (Long?, Long?, AppointmentClinicData, String?, Boolean) -> Unit {

    override fun invoke(
        scheduleId: Long?,
        appointmentId: Long?,
        clinicData: AppointmentClinicData,
        doctorSpeciality: String?,
        scheduleFilterIsMasked: Boolean
    ) {
        with(fragment) {
            // The speciality already in scheduleArguments wins, then the callback's value, then an
            // empty string. For example, null with "Cardiology" gives "Cardiology", and null with
            // null gives "".
            val doctorData = AppointmentDoctorData(
                scheduleArguments.doctorData?.selectedDoctorSpeciality ?: doctorSpeciality ?: "",
                scheduleId
            )
            // Arguments are passed by position, so their order must follow the TimeChooseArguments
            // constructor. The !! on currentDateOrDefault throws a NullPointerException if no date
            // is available.
            val result = TimeChooseArguments(
                scheduleArguments.stepNumber,
                scheduleArguments.totalStepsCount,
                scheduleArguments.appointmentType,
                appointmentId,
                viewModel.currentDateOrDefault()!!.timeMillis,
                clinicData,
                doctorData,
                scheduleArguments.patientData,
                scheduleArguments.confirmationSource,
                scheduleArguments.onConfirmationScreenEvent,
                scheduleArguments.confirmAppointmentEvent,
                scheduleArguments.movingAppointment,
                viewModel.datesRange,
                scheduleArguments.dashboardBannerData,
                scheduleFilterIsMasked,
                scheduleArguments.categoryType
            )

            // The navigation passes no NavOptions and no navigator extras, and the arguments
            // travel in the bundle under a fixed key string.
            NavHostFragment.findNavController(this).navigate(
                R.id.action_schedule_to_time_choose,
                BundleFactory.bundleOf(Pair("TimeChooseFragment_ARG_KEY", result)),
                null,
                null
            )
        }
    }
}
