/*
 * Shows the result screen of an anxiety test. It reads a score from the fragment's arguments
 * bundle and sorts it into one of four bands, then fills the image, title and info text for that
 * band. The same banding gives resultLabel, which tags both analytics events, so the screen and
 * the events always name the same band. The make-appointment button builds a booking destination
 * for an offline psychologist visit for the patient from the arguments, then posts a delayed
 * switch to the make-appointment tab.
 */
package ru.syrivel.lk.anxietytest.anxietytestresultsstep.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.anxietytest.anxietytestresultsstep.arguments.AnxietyTestResultsStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.EventTrackingDelegate
import unnamed.AppointmentAnalyticsEvents
import unnamed.BookingDestinationBuilder
import unnamed.getParcelableArgument
import unnamed.Provider
import unnamed.ResourceProvider
import unnamed.ShowNavigationRunnable
import unnamed.setOnClick

class AnxietyTestResultsStepFragment : BaseFragment() {

    /**
     * The bands are closed ranges tested in order: 7 is light and 8 is moderate. Any score outside
     * all three ranges, such as 11, falls to the strong branch.
     */
    companion object {
        private val minimumRange = 0..4
        private val lightRange = 5..7
        private val moderateRange = 8..10
    }

    override val layoutResId = R.layout.fragment_anxiety_test_results_step
    /**
     * Besides answering the base class, this call sets a tracking event tagged with the screen
     * name, and it returns false on every call.
     */
    override fun showLoading(): Boolean {
        viewModel.eventTracker.setListener(AnalyticsEventsFactory.testTroubleQuestions("Результат"))
        return false
    }

    // Test results passed to the fragment in its arguments bundle
    private val arguments: AnxietyTestResultsStepArguments by lazy(LazyThreadSafetyMode.NONE) {
        // The value is read from under "_ARG_KEY". A missing bundle and a missing value both end
        // in IllegalArgumentException on first access. Lazy with NONE caches the value without
        // locking, so it should be read from one thread only.
        getArguments()?.let { getParcelableArgument<AnxietyTestResultsStepArguments>(this, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException("${AnxietyTestResultsStepArguments::class.java.name} not found in bundle")
    }

    /**
     * Every analytics event on this screen goes through this delegate's eventTracker.setListener.
     */
    @Inject
    lateinit var viewModel: EventTrackingDelegate

    @Inject
    lateinit var resourcesManager: ResourceProvider

    /**
     * A builder is taken from the provider on each button click rather than kept in a field.
     */
    @Inject
    lateinit var bookingDestinationBuilderFactory: Provider<BookingDestinationBuilder>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) {
            setDisplayHomeAsUpEnabled(true)
        }
        // The score is formatted against a fixed maximum of 21, so a score of 9 is passed as (9,
        // 21).
        requireView().findViewById<AppCompatTextView>(R.id.anxietyResultTitleTextView).text =
            resourcesManager.getFormattedString(R.string.test_results_step_amount, arguments.score, 21)
        // The result event is sent each time the view is created, tagged with the band label.
        viewModel.eventTracker.setListener(
            AnalyticsEvent(
                "ab_result_test_trouble",
                AnalyticsParams.of("Result", resultLabel())
            )
        )
        // Each branch sets the same three views from band-specific resources. For example, a score
        // of 6 gets the light image, the light title and the light sub-content.
        when (arguments.score) {
            in minimumRange -> {
                requireView().findViewById<AppCompatImageView>(R.id.imageView)
                    .setImageResource(R.drawable.ic_anxiety_test_minimum_result)
                requireView().findViewById<AppCompatTextView>(R.id.titleTextView).text =
                    resourcesManager.getString(R.string.anxiety_test_results_step_title_minimum)
                requireView().findViewById<AppCompatTextView>(R.id.resultInfoLabelTextView).text =
                    resourcesManager.getString(R.string.anxiety_test_results_step_sub_content_minimum)
            }
            in lightRange -> {
                requireView().findViewById<AppCompatImageView>(R.id.imageView)
                    .setImageResource(R.drawable.ic_anxiety_test_light_result)
                requireView().findViewById<AppCompatTextView>(R.id.titleTextView).text =
                    resourcesManager.getString(R.string.anxiety_test_results_step_title_light)
                requireView().findViewById<AppCompatTextView>(R.id.resultInfoLabelTextView).text =
                    resourcesManager.getString(R.string.anxiety_test_results_step_sub_content_light)
            }
            in moderateRange -> {
                requireView().findViewById<AppCompatImageView>(R.id.imageView)
                    .setImageResource(R.drawable.ic_anxiety_test_moderate_result)
                requireView().findViewById<AppCompatTextView>(R.id.titleTextView).text =
                    resourcesManager.getString(R.string.anxiety_test_results_step_title_moderate)
                requireView().findViewById<AppCompatTextView>(R.id.resultInfoLabelTextView).text =
                    resourcesManager.getString(R.string.anxiety_test_results_step_sub_content_moderate)
            }
            else -> {
                requireView().findViewById<AppCompatImageView>(R.id.imageView)
                    .setImageResource(R.drawable.ic_anxiety_test_strong_result)
                requireView().findViewById<AppCompatTextView>(R.id.titleTextView).text =
                    resourcesManager.getString(R.string.anxiety_test_results_step_title_strong)
                requireView().findViewById<AppCompatTextView>(R.id.resultInfoLabelTextView).text =
                    resourcesManager.getString(R.string.anxiety_test_results_step_sub_content_strong)
            }
        }
        requireView().findViewById<AppCompatButton>(R.id.anxietyTestMakeAppointmentButton).setOnClick {
            // The patient is read when the button is clicked, not when the view is created.
            val patient = arguments.patientData
            viewModel.eventTracker.setListener(
                AnalyticsEvent(
                    "test_trouble_result_click",
                    AnalyticsParams.of("From result", resultLabel())
                )
            )
            // resetToTheRoot asks the target tab to start from its root screen before the booking
            // destinations are shown.
            val tabSwitchData =
                TabSwitchData(
                    navigationTabId = HomeNavigationTab.MAKE_APPOINTMENT.id,
                    resetToTheRoot = true
                )
            val bookingBuilder = bookingDestinationBuilderFactory
                .get()
                .create(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
            bookingBuilder.setPatient(patient)
            bookingBuilder.setCategoryType(AppointmentCategoryTypeModel.OFFLINE)
            // The doctor is set by specialty only, with no doctor id.
            bookingBuilder.doctor =
                AppointmentDoctorData(
                    selectedDoctorSpeciality = "Психолог",
                    selectedDoctorId = null
                )
            // The subtype is set only as the "FIRST" label, and its model value is left null.
            bookingBuilder.subtypeLabel = "FIRST"
            bookingBuilder.subtype = null
            bookingBuilder.setAnalyticsEvent(AppointmentAnalyticsEvents.anxietyTestConfirmEvent)
            // build() runs only after every field above is set, so any new booking option must be
            // set before this call.
            val destinations = bookingBuilder.build()

            val intentData = BottomNavigationIntentData(
                tabId = tabSwitchData,
                destinations = destinations,
                inAuthorizedGraph = true
            )
            // Navigation is posted 150 ms later on the view's queue, so it runs after this click
            // handler has returned.
            requireView().postDelayed(ShowNavigationRunnable(this, intentData), 150L)
        }
    }

    /**
     * This uses the same companion ranges as the branch in onViewCreated, so changing a range
     * moves the label and the shown content together.
     */
    private fun resultLabel(): String = when (arguments.score) {
        in minimumRange -> "Минимально"
        in lightRange -> "Легкое"
        in moderateRange -> "Умеренное"
        else -> "Сильное"
    }
}
