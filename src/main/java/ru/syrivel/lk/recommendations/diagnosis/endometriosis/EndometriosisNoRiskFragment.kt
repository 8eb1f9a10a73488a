/*
 * Shows the no-risk endometriosis result screen. The toolbar gets a back button, the card opens an
 * about screen, and the appointment button starts booking. Both taps send an analytics event
 * before acting. The parcelled arguments are read lazily, and only the appointment tap reads them,
 * so a missing or wrong parcel fails on that tap rather than when the screen opens.
 */
package ru.syrivel.lk.recommendations.diagnosis.endometriosis

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.BookingDestinationBuilder
import unnamed.EventTracker
import unnamed.InstanceProvider
import unnamed.TabSwitcher
import unnamed.findNavHostProvider
import unnamed.TokenRetriever
import unnamed.setOnClick
import unnamed.FragmentUtils2.Companion.toAppointmentPatientData
import unnamed.forSource as setSource
import unnamed.setBackButtonVisible
import unnamed.openTab as switchTo
import unnamed.trackEvent as send

class EndometriosisNoRiskFragment : BaseFragment() {

    // Screen arguments are parcelled in the fragment's bundle under "_ARG_KEY".
    private val arguments: EndometriosisArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = getArguments()
        // A null bundle and a missing entry both reach requireNotNull, which throws
        // IllegalArgumentException naming the class.
        val parcelable = if (bundle != null) TokenRetriever.getParcelableArgument(this, "_ARG_KEY", bundle) else null
        requireNotNull(parcelable) { EndometriosisArguments::class.java.name + " not found in bundle" }
        // A parcel of another type throws ClassCastException here.
        parcelable as EndometriosisArguments
    }

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var tabSwitcher: TabSwitcher

    @Inject
    lateinit var bookingBuilder: InstanceProvider<BookingDestinationBuilder>

    override val layoutResId: Int = R.layout.fragment_endometriosis_no_risk

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(requireView().findViewById<Toolbar>(R.id.endometriosisNoRiskToolbar)) {
            setBackButtonVisible(true)
        }

        requireView().findViewById<ConstraintLayout>(R.id.endometriosisCard).setOnClick {
            // The event is sent before navigating, so it is logged even if navigation fails.
            eventTracker.send(AnalyticsEventsFactory.targetAppointmentClickDiagnosis)

            findNavController().navigate(R.id.action_endometriosis_no_risk_to_about_screen)
        }

        requireView().findViewById<AppCompatButton>(R.id.endometriosisNoRiskAppointmentButton).setOnClick {
            eventTracker.send(
                AnalyticsEventsFactory.targetAppointmentClickAppointment(
                    arguments.recommendation.recommendationId
                )
            )

            // The builder comes from the provider on each tap, and the booking source is set to
            // BANNER.
            val builder = bookingBuilder
                .get()
                .setSource(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
            builder.setPatient(arguments.ehrModel.toAppointmentPatientData())
            builder.subtypeLabel = arguments.recommendation.info.label
            builder.subType = null
            builder.setCategoryType(arguments.recommendation.info.categoryType)
            // The doctor carries only the recommended speciality, with no second value.
            builder.doctor = AppointmentDoctorData(arguments.recommendation.info.speciality, null)
            val intent = builder.build()

            // If no nav host provider is found, the tap does nothing more after its event was
            // sent.
            findNavHostProvider()?.switchTo(tabSwitcher.makeAppointmentIntent(intent))
        }
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
