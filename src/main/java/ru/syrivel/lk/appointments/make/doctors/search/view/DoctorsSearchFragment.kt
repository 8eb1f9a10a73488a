/*
 * Shows the doctor and speciality search step of appointment booking and moves the user on to
 * choosing the appointment type. The search arguments are read lazily from the fragment bundle.
 * The adapter's callbacks decide the path. A doctor with several specialities opens a bottom-sheet
 * picker whose choice returns through onCellSelected. A single speciality, or a tapped speciality,
 * navigates straight away. Every route ends in navigateToAppointmentType, which copies the
 * incoming arguments forward with the step position advanced by one.
 */
package ru.syrivel.lk.appointments.make.doctors.search.view

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.LiveData

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.doctors.choose.view.util.DoctorBottomSheetCellArgument
import ru.syrivel.lk.appointments.make.doctors.search.view.adapter.DoctorsSearchAdapter
import ru.syrivel.lk.appointments.make.doctors.search.view.arguments.SearchDoctorArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.search.view.PagedSearchFragment
import ru.syrivel.lk.common.util.createSpecialityDialogArguments
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

import renrerel.kotlin.fragment.callPhone

import unnamed.AnalyticsEvent
import unnamed.AppointmentTypeChecker
import unnamed.DoctorPhotoLoader
import unnamed.DoctorSearchViewModel
import unnamed.PhoneBannerAnalytics
import unnamed.Router
import unnamed.bundleOf
import unnamed.findNavController
import unnamed.getParcelableArgument
import unnamed.AnalyticsParams.of as paramsOf
import unnamed.ItemsAdapter

class DoctorsSearchFragment : PagedSearchFragment(), BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument> {

    /**
     * LazyThreadSafetyMode.NONE skips synchronisation, so this is read on one thread only. A
     * bundle without the parcelable throws IllegalArgumentException, and a parcelable of another
     * type throws ClassCastException.
     */
    val doctorsArguments: SearchDoctorArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: Parcelable? = if (bundle != null) {
            getParcelableArgument(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        requireNotNull(parcelable) { SearchDoctorArguments::class.java.name + " not found in bundle" } as SearchDoctorArguments
    }

    /**
     * These lateinit fields must be assigned before onCreate, which reads phoneBannerCondition and
     * phoneBannerAnalytics. The adapter also reads doctorPhotoDelegate when it is first built.
     */
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    lateinit var phoneBannerCondition: AppointmentTypeChecker

    lateinit var phoneBannerAnalytics: PhoneBannerAnalytics

    public override lateinit var viewModel: DoctorSearchViewModel

    override val adapter: ItemsAdapter by lazy {
        DoctorsSearchAdapter(
            viewModel::retry,
            doctorPhotoDelegate,
            {
                // The specialities are filtered by patient type before they are counted.
                val specialities = it.specialities.specialitiesFor(doctorsArguments.patientData.patientType)
                val doctorId = it.id
                // With two or more specialities, the user picks one in the dialog. With exactly
                // one, it is used directly. With none, getOrNull yields null, and the empty
                // fallback keeps the data non-null.
                if (specialities.size > 1) {
                    BottomSheetListDialogFragment.show(this,
                        createSpecialityDialogArguments(
                            doctorId,
                            getString(R.string.appointment_select_speciality),
                            specialities
                        )
                    )
                } else {
                    navigateToAppointmentType(
                        AppointmentDoctorData(specialities.getOrNull(0) ?: "", doctorId)
                    )
                }
            },
            { speciality -> navigateToAppointmentType(AppointmentDoctorData(speciality, null)) },
            { banner, _ ->
                if (banner.bannerId == R.drawable.img_speciality_banner_phone) {
                    phoneBannerAnalytics.eventTracker.track(
                        AnalyticsEvent("click_banner_not found", paramsOf("From", "Консультация в клинике"))
                    )
                    callPhone(getString(R.string.make_appointment_banner_special_phone))
                }
            }
        )
    }

    override val query: String by lazy {
        // New patients get a hint covering both doctors and specialities. Other patients get a
        // doctors-only hint.
        getString(if (doctorsArguments.isNewPatient) R.string.doctors_and_specialities_search_hint else R.string.doctors_search_hint)
    }

    override val searchActive: LiveData<Boolean>
        get() = viewModel.toolbarVisible

    override fun getRouter(): Router? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check runs on every onCreate, so a recreated fragment tracks the banner activation
        // again.
        if (phoneBannerCondition.isOfflineType()) {
            phoneBannerAnalytics.trackBannerActivation()
        }
    }

    override fun trackScreenView() {
        super.trackScreenView()
        // Registers the step-specific event with the session service after the base screen-view
        // tracking.
        viewModel.sessionService.setListener(AnalyticsEventsFactory.createAppointmentDoctorsAndSpecialitiesStepSearch)
    }

    /**
     * Dismissing the picker without a choice leaves the user on this screen.
     */
    override fun onDismissed() = Unit

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // The cast assumes every cell comes from the speciality dialog opened by the doctor
        // callback. Any other argument type throws ClassCastException.
        argument as DoctorBottomSheetCellArgument
        val data = AppointmentDoctorData(argument.doctorSpeciality, argument.doctorId)
        navigateToAppointmentType(data)
    }

    fun navigateToAppointmentType(doctorData: AppointmentDoctorData) {
        val patientData = doctorsArguments.patientData
        // The next step is one further on, so position 2 becomes 3.
        val nextStep = doctorsArguments.position + 1
        // This is the doctor id from the incoming arguments, separate from the id carried inside
        // doctorData.
        val doctorId = doctorsArguments.doctorId
        val confirmationSource = doctorsArguments.confirmationSource
        val movingAppointment = doctorsArguments.movingAppointment
        val range = doctorsArguments.datesRange
        val bannerData = doctorsArguments.bannerData
        val categoryType = doctorsArguments.mode
        val startEvent = doctorsArguments.startEvent
        val endEvent = doctorsArguments.endEvent
        // The arguments are passed by position, so this order must match the
        // AppointmentTypeStepArguments constructor. Note that startEvent and endEvent come before
        // movingAppointment.
        val appointmentTypeStepArguments = AppointmentTypeStepArguments(
            nextStep,
            doctorId,
            doctorData,
            patientData,
            confirmationSource,
            startEvent,
            endEvent,
            movingAppointment,
            range,
            bannerData,
            categoryType
        )
        // No navigation options or extras are supplied.
        findNavController().navigate(R.id.action_doctorsSearchFragment_to_chooseAppointmentTypeFragment,
            bundleOf("ChooseAppointmentTypeFragment_ARG_KEY" to appointmentTypeStepArguments), null, null)
    }
}
