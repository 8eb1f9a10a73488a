/*
 * Base for paged search fragments that read CommonSearchCovidServiceArguments from their bundle
 * and forward them to the appointment-type step. The arguments are decoded lazily on first access,
 * and openAppointmentTypeStep copies each field into AppointmentTypeStepArguments with the step
 * counter advanced by one. Subclasses supply the search presenter. The router is fixed to null,
 * and onResume registers a search analytics listener on eventTracker, which must be assigned
 * before the fragment resumes.
 */
package ru.syrivel.lk.appointments.make.covid.common.search.view

import unnamed.getParcelableArgument

import android.os.Parcelable
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import kotlin.LazyThreadSafetyMode

import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.covid.common.search.arguments.CommonSearchCovidServiceArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.search.view.PagedSearchFragment

import unnamed.Router
import unnamed.ScheduleProvider
import unnamed.SearchViewModelAdapter
import unnamed.SessionService

abstract class BaseSearchCovidServiceFragment : PagedSearchFragment() {

    /**
     * Reading this before it is assigned, as onResume does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: SessionService

    // Arguments parcelled under this fragment's "_ARG_KEY" key.
    val searchArguments: CommonSearchCovidServiceArguments by lazy(LazyThreadSafetyMode.NONE) {
        // With LazyThreadSafetyMode.NONE there is no locking, so this should be read from one
        // thread only, in practice the main thread.
        val bundle = arguments
        val parcelable: Parcelable? = if (bundle != null) {
            getParcelableArgument(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        // A missing bundle or a missing key fails fast with IllegalArgumentException naming the
        // expected class.
        requireNotNull(parcelable) { CommonSearchCovidServiceArguments::class.java.name + " not found in bundle" }
        // If the key holds an object of another type, this cast throws ClassCastException.
        parcelable as CommonSearchCovidServiceArguments
    }

    /**
     * Delegates to createSearchPresenter on each call with no caching here, so both entry points
     * return the adapter the subclass builds.
     */
    final fun createPresenter(): ScheduleProvider = createSearchPresenter()

    abstract fun createSearchPresenter(): SearchViewModelAdapter

    final override fun getRouter(): Router? = null

    /**
     * Example: on step 2 of 4, the next screen gets currentStep 3 and stepTotal 4, and every other
     * field is passed through unchanged.
     */
    fun openAppointmentTypeStep(action: Int, clinicsAndDoctors: AppointmentDoctorData) {
        findNavController().navigate(
            action,
            bundleOf(
                "ChooseAppointmentTypeFragment_ARG_KEY" to AppointmentTypeStepArguments(
                    currentStep = searchArguments.currentStep + 1,
                    stepTotal = searchArguments.stepTotal,
                    doctorData = clinicsAndDoctors,
                    patientData = searchArguments.patientData,
                    confirmationSource = searchArguments.confirmationSource,
                    firstAnalyticsEvent = searchArguments.firstAnalyticsEvent,
                    secondAnalyticsEvent = searchArguments.secondAnalyticsEvent,
                    movingAppointment = searchArguments.movingAppointment,
                    datesRange = searchArguments.datesRange,
                    bannerData = searchArguments.bannerData,
                    mode = searchArguments.mode,
                )
            )
        )
    }

    // The synthetic views' cache under the names the search screens give it.
    open fun findCachedView(id: Int): View? = view?.findViewById(id)
    /**
     * Nothing is cached in this base class, so clearing does nothing.
     */
    open fun clearViewCache() {}

    final override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first, so the listener is set again each time
        // the screen comes back to the foreground.
        eventTracker.setListener(AnalyticsEventsFactory.createAppointmentDoctorsAndSpecialitiesStepSearch)
    }
}
