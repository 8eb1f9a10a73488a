/*
 * Shows the diabetes recommendation screen, whose booking button records an analytics event and
 * opens the appointment tab with a booking prefilled from the fragment's arguments. The arguments
 * are parsed only on first access, which happens inside the click handler. A missing bundle entry
 * therefore throws on the first tap, not when the view is created. The injected fields are
 * lateinit, so they must be set before the button is tapped.
 */
package ru.syrivel.lk.recommendations.diagnosis.diabetes

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SuccessfulConfirmationSource
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.BookingDestinationBuilder
import unnamed.EventTracker
import unnamed.Provider
import unnamed.TabSwitcher
import unnamed.findNavigator
import unnamed.forSource as source
import unnamed.readParcelableArgument
import unnamed.setOnClick
import unnamed.FragmentUtils2.Companion.toAppointmentPatientData
import unnamed.openTab as navigate
import unnamed.patient
import unnamed.trackEvent as setListener

class DiabetesFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_diabetes

    // Read lazily from the fragment's arguments bundle under "_ARG_KEY"
    private val arguments: DiabetesFragmentArguments by lazy(LazyThreadSafetyMode.NONE) {
        // getArguments() is called explicitly because the name `arguments` inside this class
        // refers to this property, not to the Fragment's bundle. LazyThreadSafetyMode.NONE adds no
        // locking, so the value is meant to be read from a single thread.
        getArguments()?.let { readParcelableArgument<DiabetesFragmentArguments>(this, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException(DiabetesFragmentArguments::class.java.name + " not found in bundle")
    }

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var tabSwitcher: TabSwitcher

    @Inject
    lateinit var bookingBuilder: Provider<BookingDestinationBuilder>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns on the toolbar's up arrow.
        setupToolbar(view.findViewById<Toolbar>(R.id.diabetesToolbar)) {
            setDisplayHomeAsUpEnabled(true)
        }

        view.findViewById<AppCompatButton>(R.id.diabetesBookingButton).apply {
            setOnClick {
                // setListener is the imported trackEvent under an alias. The event is sent before
                // navigation, so it is logged even if no navigator is found.
                eventTracker.setListener(AnalyticsEventsFactory.targetAppointmentClickAppointment(arguments.diagnosis.name))

                // A builder is fetched from the provider on each tap rather than kept as a field.
                val destinations = bookingBuilder.get()
                    .source(SuccessfulConfirmationSource.BANNER)
                    .apply {
                        patient(arguments.ehrModel.toAppointmentPatientData())
                        categoryType = arguments.diagnosis.kind.categoryType
                        // The reason is passed as text through reason(...), and reasonId is left
                        // null.
                        reasonId = null
                        reason(arguments.diagnosis.kind.label)
                        doctor = AppointmentDoctorData(arguments.diagnosis.kind.speciality, null)
                    }
                    .build()

                // findNavigator() may return null, and in that case the tap only tracks the event.
                findNavigator()?.navigate(tabSwitcher.openAppointment(destinations))
            }
        }
    }
}
