/*
 * Shows the outcome of a configurable test and sends a screen analytics event when the view is
 * created. The outcome's texts and the patient come from the Parcelable arguments, and the image
 * is loaded with Glide from a URL built from the test type, with a User-Agent header added. The
 * button sends a click event, builds booking destinations for the result's speciality and booking
 * type, and hands them to a tab switch to the make-appointment tab after a short delay.
 */
package ru.syrivel.lk.configurabletest.configurabletestresultsstep.view

import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

import javax.inject.Inject

import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.fragment_configurable_test_results_step.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.configurabletest.configurabletestresultsstep.arguments.ConfigurableTestResultsStepArguments
import ru.syrivel.lk.home.navigation.HomeNavigationTab

import unnamed.AnalyticsParams
import unnamed.AppointmentAnalyticsEvents
import unnamed.BookingDestinationBuilder
import unnamed.ImageUrlResolver
import unnamed.InstanceProvider
import unnamed.RecommendationTestTitles
import unnamed.ResourceProvider
import unnamed.ScreenAnalyticsEvent
import unnamed.TabSwitchRunnable
import unnamed.resolve
import unnamed.showBackButton as displayHomeAsUp
import unnamed.readParcelableArgument
import unnamed.track as sendEvent
import unnamed.setOnClick
import unnamed.setVisible

class ConfigurableTestResultsStepFragment : BaseFragment() {

    @Inject lateinit var bookingDestinationBuilderFactory: InstanceProvider<BookingDestinationBuilder>
    @Inject lateinit var viewModel: RecommendationTestTitles
    @Inject lateinit var generalRecommendationTestImageUrlResolverImpl: ImageUrlResolver
    @Inject lateinit var dependencyHolder: ResourceProvider

    override val layoutResId: Int = R.layout.fragment_configurable_test_results_step

    // Screen arguments are stored as a Parcelable under "_ARG_KEY" in the fragment's bundle
    val args: ConfigurableTestResultsStepArguments by lazy(LazyThreadSafetyMode.NONE) {
        // The elvis throws both when the fragment has no arguments bundle and when reading the
        // argument yields null. NONE skips locking, so only access from one thread is covered.
        arguments?.let { bundle ->
            readParcelableArgument<ConfigurableTestResultsStepArguments>(this, "_ARG_KEY", bundle)
        } ?: throw IllegalArgumentException(
            ConfigurableTestResultsStepArguments::class.java.name + " not found in bundle"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same title of the test type goes into the screen event here and the click event
        // below, so the two events can be matched.
        val testType = args.testType
        val result = args.result.title
        viewModel.analytics.sendEvent(
            ScreenAnalyticsEvent(
                "Appointment Recommendations Tests_result",
                mapOf(
                    "Test_type" to RecommendationTestTitles.titleOf(testType),
                    "Result_type" to result
                )
            )
        )

        setupToolbar(toolbar) {
            displayHomeAsUp(true)
        }
        resultInfoLabelTextView.text = args.result.resultInfoDescription
        makeAppointmentButton.text = args.result.buttonText
        titleTextView.text = args.result.title
        // The optional views are only made visible here, when their value is non-null. Nothing
        // hides them, so with a null value they keep the visibility set in the layout.
        if (args.result.resultInfo != null) {
            resultInfoTitleTextView.setVisible()
            resultInfoTitleTextView.text = args.result.resultInfo
        }
        if (args.result.subtitle != null) {
            configurableResultContainer.setVisible()
            configurableResultTitleTextView.text = args.result.subtitle
        }
        makeAppointmentButton.setOnClick {
            val testResult = args.result
            // Without patient data the click returns early: no click event is sent and no
            // navigation happens.
            val patient = args.patientData ?: return@setOnClick

            viewModel.analytics.sendEvent(
                ScreenAnalyticsEvent(
                    "Appointment Recommendations Tests_result_click",
                    AnalyticsParams.of("click from", RecommendationTestTitles.titleOf(args.testType))
                )
            )
            // resetToTheRoot asks the make-appointment tab to start from its root destination
            // instead of its current back stack.
            val tabSwitchData = TabSwitchData(HomeNavigationTab.MAKE_APPOINTMENT.id, resetToTheRoot = true)
            val builder = bookingDestinationBuilderFactory.get()
                .create(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
            builder.setPatient(patient)
            builder.setCategoryType(testResult.buttonBookingType)
            // Only the speciality is set for the doctor. The second argument is left null.
            builder.doctor = AppointmentDoctorData(testResult.buttonSpeciality, null)
            builder.subtypeLabel = testResult.buttonAppointmentType
            // The subtype is cleared while its label is kept, so booking relies on the label set
            // just above.
            builder.subtype = null
            builder.setAnalyticsEvent(AppointmentAnalyticsEvents.configurableTestConfirmEvent)
            val intentData = BottomNavigationIntentData(
                tabId = tabSwitchData,
                destinations = builder.build(),
                inAuthorizedGraph = true
            )
            // The switch runs TAB_SWITCH_DELAY ms later on the view's handler rather than inside
            // the click callback.
            requireView().postDelayed(TabSwitchRunnable(this, intentData), TAB_SWITCH_DELAY)
        }

        // The path embeds the test type's string form, so a type printed as "stress" resolves
        // "survey/tests/stress/image".
        val imageUrl = generalRecommendationTestImageUrlResolverImpl.api.resolve("survey/tests/${args.testType}/image")

        // The header is attached through LazyHeaders, so the user agent string is built when Glide
        // makes the request.
        Glide.with(imageView.context)
            .load(GlideUrl(imageUrl, LazyHeaders.Builder()
                .addHeader("User-Agent", viewModel.userAgentBuilder.buildUserAgent())
                .build()))
            .into(imageView)
    }

    companion object {

        /**
         * Milliseconds passed to postDelayed, so the tab switch follows the click by 150 ms.
         */
        private const val TAB_SWITCH_DELAY = 150L

        const val DEFAULT_VALUE = 0
    }

}
