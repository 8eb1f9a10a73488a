/*
 * Shows a hypertension screen whose button starts booking an appointment for the diagnosis. Screen
 * arguments are read lazily from the fragment bundle on first use, which is the first click. A
 * click tracks an analytics event, fills a booking builder from the diagnosis and EHR data, then
 * opens the built destinations through the tab switcher and nav host provider.
 */
package ru.syrivel.lk.recommendations.diagnosis.hypertension

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import javax.inject.Inject

import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment

import unnamed.BookingDestinationBuilder
import unnamed.EventTracker
import unnamed.Provider
import unnamed.TabSwitcher
import unnamed.findNavHostProvider
import unnamed.forSource as source
import unnamed.readParcelableArgument
import unnamed.setOnClick
import unnamed.FragmentUtils2.Companion.toAppointmentPatientData
import unnamed.openTab as openIntent
import unnamed.patient
import unnamed.trackEvent as setListener

internal class HypertensionFragment : BaseFragment() {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var tabSwitcher: TabSwitcher

    @Inject
    lateinit var bookingBuilder: Provider<BookingDestinationBuilder>

    override val layoutResId: Int = R.layout.fragment_hypertension

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must only be read from one thread, as here
     * from the click handler. A missing argument therefore fails on the first click, not when the
     * view is created.
     */
    private val args: HypertensionFragmentArguments by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable = arguments?.let { bundle ->
            readParcelableArgument<HypertensionFragmentArguments>("_ARG_KEY", bundle)
        }
        // Throws IllegalArgumentException naming the arguments class if the fragment has no
        // arguments or the "_ARG_KEY" entry is absent.
        requireNotNull(parcelable) {
            HypertensionFragmentArguments::class.java.name + " not found in bundle"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the layout's own toolbar and enables the up arrow.
        setupToolbar(requireView().findViewById<Toolbar>(R.id.hypertensionToolbar)) {
            setDisplayHomeAsUpEnabled(true)
        }

        requireView().findViewById<AppCompatButton>(R.id.hypertensionBookingButton)
            .setOnClick {
                // Tracked before the booking is built, with the diagnosis name as the event
                // payload.
                eventTracker.setListener(
                    AnalyticsEventsFactory.targetAppointmentClickAppointment(args.diagnosis.name)
                )
                // Asks the provider for a builder on every click. If findNavHostProvider() returns
                // null, nothing opens, although the event was already tracked.
                bookingBuilder.get()
                    .source(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
                    .apply {
                        patient(args.ehrModel.toAppointmentPatientData())
                        subtype = null
                        categoryType(args.diagnosis.details.categoryType)
                        // The second doctor field is left null, so the doctor is given by
                        // speciality only.
                        doctor = AppointmentDoctorData(args.diagnosis.details.speciality, null)
                    }
                    .buildWithSuspendedPatientId()
                    .also { appointmentDestinations ->
                        findNavHostProvider()?.openIntent(
                            tabSwitcher.makeAppointmentIntent(appointmentDestinations)
                        )
                    }
            }
    }
}
