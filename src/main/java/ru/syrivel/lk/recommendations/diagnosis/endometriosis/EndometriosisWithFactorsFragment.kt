/*
 * Shows an endometriosis diagnosis screen that lists the risk factors passed in the fragment
 * arguments and sends the user either to an explanatory screen or to appointment booking. The
 * arguments are read once from the bundle and cached. View setup fills the factor list and wires
 * two click handlers, and each handler posts an analytics event before it navigates. Booking
 * builds its destinations from the diagnosis's EHR data and hands them to the tab navigator.
 */
package ru.syrivel.lk.recommendations.diagnosis.endometriosis

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_endometriosis_with_factors.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.BookingDestinationBuilder
import unnamed.EventTracker
import unnamed.Provider
import unnamed.TabIntents
import unnamed.findNavigator as findTabNavigator
import unnamed.forSource as appointmentBuilder
import unnamed.margins
import unnamed.onClick
import unnamed.readParcelableArgument
import unnamed.setDoctor
import unnamed.setSubtype
import unnamed.setSubtypeLabel
import unnamed.toAppointmentPatientData
import unnamed.openTab
import unnamed.showBackButton as setBackEnabled
import unnamed.trackEvent as post

class EndometriosisWithFactorsFragment : BaseFragment() {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var tabSwitcher: TabIntents

    @Inject
    lateinit var bookingBuilder: Provider<BookingDestinationBuilder>

    override val layoutResId: Int = R.layout.fragment_endometriosis_with_factors

    /**
     * Resolved on first access and then cached. If the bundle is missing, or has no parcelable
     * under "_ARG_KEY", requireNotNull throws IllegalArgumentException, so this must not be read
     * before the arguments are set.
     */
    private val args: EndometriosisArguments by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable: EndometriosisArguments? = arguments?.let { readParcelableArgument(this, "_ARG_KEY", it) }
        requireNotNull(parcelable) { EndometriosisArguments::class.java.name + " not found in bundle" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            toolbar = endometriosisWithFactorsToolbar
        ) {
            setBackEnabled(true)
        }

        secondGroupFactorsHolder
            .apply {
                // The title depends only on the count: two or more factors use the plural title,
                // while one factor, or an empty list, uses the single-factor title.
                titleView.text = args.diagnosis.factors
                    .size
                    .let {
                        if (it > 1) getString(R.string.target_appointments_endometriosis_many_factors_title)
                        else getString(R.string.target_appointments_endometriosis_one_factor_title)
                    }
            }.apply {
                args.diagnosis.factors
                    .forEach {
                        // Each factor gets its own inflated row with no parent. It is added to the
                        // holder first, and the 14 top and bottom margins are applied after that.
                        View.inflate(context, R.layout.view_factors_list_item, null).apply {
                            findViewById<TextView>(R.id.factorText).text = it
                            addView(this)
                            margins(top = 14, bottom = 14)
                        }
                    }
            }


        endometriosisCard.onClick {
            with(eventTracker) {
                post(AnalyticsEventsFactory.targetAppointmentClickDiagnosis)
            }
            // Unlike the booking button, this stays in the current navigation graph instead of
            // switching tabs.
            findNavController().navigate(R.id.action_endometriosis_with_risk_to_about_screen)
        }

        endometriosisWithFactorsAppointmentButton.onClick {
            with(eventTracker) {
                // This event carries the diagnosis id, so clicks on the booking button can be told
                // apart by diagnosis.
                post(AnalyticsEventsFactory.targetAppointmentClickAppointment(args.diagnosis.id))
            }
            // The subtype and doctor id are left null, so only the speciality, category type and
            // subtype label from the EHR data are preselected for booking.
            val destinations = bookingBuilder.get()
                .appointmentBuilder(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
                .setPatient(args.ehrModel.toAppointmentPatientData())
                .setSubtypeLabel(args.diagnosis.ehr.subtypeLabel)
                .setSubtype(null)
                .setCategoryType(args.diagnosis.ehr.categoryType)
                .setDoctor(
                    AppointmentDoctorData(
                        selectedDoctorSpeciality = args.diagnosis.ehr.speciality,
                        selectedDoctorId = null
                    )
                ).build()
            // The appointment tab is opened only when a tab host is reachable
            findTabNavigator()?.openTab(
                tabSwitcher.makeAppointmentIntent(
                    destinations = destinations
                )
            )
        }
    }
}
