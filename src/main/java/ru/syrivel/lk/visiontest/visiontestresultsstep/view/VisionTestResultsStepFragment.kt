/*
 * Renders the final screen of a vision test from parcelled step arguments. Three per-test title
 * lines are formatted from the argument values, and the sum of those values chooses one of three
 * result texts: good, excellent or otherwise. getResult maps the same sum to a label that is sent
 * with analytics events when the screen is shown and when the appointment button is tapped. The
 * button builds booking destinations through the injected builder provider and posts a navigation
 * task to the bottom-navigation home. Injected fields must be set before onViewCreated, and
 * stepArguments reads the bundle lazily there.
 */
package ru.syrivel.lk.visiontest.visiontestresultsstep.view

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import javax.inject.Inject

import renrerel.kotlin.common.enableLinkMovement
import renrerel.kotlin.fragment.setupToolbar

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.visiontest.visiontestresultsstep.arguments.VisionTestResultsStepArguments

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.AppointmentAnalyticsEvents
import unnamed.BookingDestinationBuilder
import unnamed.EventTrackerHolder
import unnamed.InstanceProvider
import unnamed.NavigateToBottomNavTask
import unnamed.ResourceProvider
import unnamed.SpannableHelper.Companion.spanFirstMatch
import unnamed.SpannableUtils
import unnamed.openUrl
import unnamed.TokenRetriever
import unnamed.setOnClick

class VisionTestResultsStepFragment : BaseFragment() {

    /**
     * The injected fields are lateinit, so onViewCreated and onBackPressed throw if injection has
     * not run before them.
     */
    @Inject
    lateinit var viewModel: EventTrackerHolder

    /**
     * get() is called inside the click handler, so the builder is obtained at tap time rather than
     * when the view is created.
     */
    @Inject
    lateinit var bookingDestinationBuilderFactory: InstanceProvider<BookingDestinationBuilder>

    @Inject
    lateinit var resourcesManager: ResourceProvider

    override val layoutResId: Int =
        R.layout.fragment_vision_test_results_step

    // Arguments are read from the fragment bundle on first access
    private val stepArguments: VisionTestResultsStepArguments by lazy(LazyThreadSafetyMode.NONE) {
        // Null fragment arguments or a missing key give null here. requireNotNull then throws
        // IllegalArgumentException naming the arguments class, and a Parcelable of another type
        // fails the cast with ClassCastException.
        val parcelable: Parcelable? = arguments?.let { bundle ->
            TokenRetriever.getParcelableArgument(this, "_ARG_KEY", bundle)
        }
        requireNotNull(parcelable) {
            VisionTestResultsStepArguments::class.java.name + " not found in bundle"
        } as VisionTestResultsStepArguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar)) {
            setDisplayHomeAsUpEnabled(true)
        }

        // Each title shows one argument value over a fixed total: acuity and contrast over 4,
        // colour over 5.
        view.findViewById<TextView>(R.id.visualAcuityResultTitleTextView)
            .text =
            resourcesManager.getFormattedString(
                R.string.test_results_step_amount,
                stepArguments.sessionId,
                TOTAL_AMOUNT_OF_STEPS
            )

        view.findViewById<TextView>(R.id.contrastSensitivityResultTitleTextView)
            .text =
            resourcesManager.getFormattedString(
                R.string.test_results_step_amount,
                stepArguments.resultId,
                TOTAL_AMOUNT_OF_STEPS
            )

        view.findViewById<TextView>(R.id.colorSensitivityResultTitleTextView)
            .text =
            resourcesManager.getFormattedString(
                R.string.test_results_step_amount,
                stepArguments.stepNumber,
                COLORS_AMOUNT_OF_STEPS
            )

        // The three values are summed into one score. For example, 4 + 4 + 5 = 13 selects the
        // excellent branch, 4 + 4 + 4 = 12 selects the good branch, and any other sum, such as 10,
        // falls to the bad branch.
        val result =
            stepArguments.sessionId + stepArguments.resultId + stepArguments.stepNumber

        // This runs on every view creation, so a recreated view sends the result event again.
        viewModel.eventTracker.setListener(
            AnalyticsEvent("test_eyesight_result", AnalyticsParams.of("Result", result.getResult()))
        )

        // These cases must stay in step with getResult, which repeats the same 11/12, 13 and else
        // split for the analytics labels.
        when (result) {
            11, 12 -> {
                view.findViewById<TextView>(R.id.titleTextView)
                    .text = resourcesManager.getString(R.string.vision_test_results_step_title_good)

                view.findViewById<TextView>(R.id.resultInfoTitleTextView)
                    .text = resourcesManager.getString(
                    R.string.vision_test_results_step_sub_title_good
                )

                view.findViewById<TextView>(R.id.resultInfoLabelTextView)
                    .text =
                    resourcesManager.getString(R.string.vision_test_results_step_sub_content_good)
            }
            13 -> {
                view.findViewById<TextView>(R.id.titleTextView)
                    .text =
                    resourcesManager.getString(R.string.vision_test_results_step_title_excellent)

                view.findViewById<TextView>(R.id.resultInfoTitleTextView)
                    .text = resourcesManager.getString(
                    R.string.vision_test_results_step_sub_title_excellent
                )

                view.findViewById<TextView>(R.id.resultInfoLabelTextView)
                    .apply {
                        val linkSubstring =
                            resourcesManager.getString(R.string.vision_test_results_step_sub_content_excellent_link_substring)
                        // When the link substring is tapped, the span opens a fixed external page
                        // through openUrl on the fragment's context.
                        val span = SpannableUtils.createLinkSpan(context, {
                            requireContext().openUrl(
                                "https://www.nhs.uk/live-well/healthy-body/look-after-your-eyes/#how-often-should-i-have-an-eye-test"
                            )
                        }, linkSubstring)
                        // Only the first case-sensitive match of the link substring gets the link
                        // span. The first zero-width space in the string is then given a 28 dp
                        // absolute size, even though it draws nothing.
                        text = SpannableString(
                            context.getString(R.string.vision_test_results_step_sub_content_excellent)
                        )
                            .spanFirstMatch(span = span, text = linkSubstring, ignoreCase = false)
                            .spanFirstMatch(
                                span = AbsoluteSizeSpan(
                                    28,
                                    true
                                ),
                                text = "\u200B",
                                ignoreCase = false
                            )
                        enableLinkMovement()
                    }
            }
            else -> {
                view.findViewById<TextView>(R.id.titleTextView)
                    .text = resourcesManager.getString(R.string.vision_test_results_step_title_bad)

                view.findViewById<TextView>(R.id.resultInfoTitleTextView)
                    .text = resourcesManager.getString(
                    R.string.vision_test_results_step_sub_title_bad
                )

                view.findViewById<TextView>(R.id.resultInfoLabelTextView)
                    .text =
                    resourcesManager.getString(R.string.vision_test_results_step_sub_content_bad)
            }
        }

        view.findViewById<AppCompatButton>(R.id.visionTextMakeAppointmentButton)
            .setOnClick {
                // Patient data is read at click time from the same lazily parsed arguments.
                val patientData = stepArguments.patientData

                viewModel.eventTracker.setListener(
                    AnalyticsEvent(
                        "test_eyesight_result_click",
                        AnalyticsParams.of("From result", result.getResult())
                    )
                )

                // Switches to the make-appointment tab. The destinations prefill an offline first
                // visit to an ophthalmologist with no doctor preselected, tagged with the
                // vision-test confirmation analytics event.
                val tabSwitchData = TabSwitchData(HomeNavigationTab.MAKE_APPOINTMENT.id, true)
                val destinations: List<DestinationData> = bookingDestinationBuilderFactory.get()
                    .create(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
                    .apply {
                        setPatient(patientData)
                        setCategoryType(AppointmentCategoryTypeModel.OFFLINE)
                        doctor = AppointmentDoctorData(
                            selectedDoctorSpeciality = "Офтальмолог",
                            selectedDoctorId = null
                        )
                        subtypeLabel = "FIRST"
                        subtype = null
                        setAnalyticsEvent(AppointmentAnalyticsEvents.visionTestConfirmEvent)
                    }
                    .build()
                val intentData = BottomNavigationIntentData(tabSwitchData, destinations, true)

                // Navigation is posted to run 150 ms later instead of inside the click callback.
                // The task holds this fragment and the built intent data.
                requireView().postDelayed(NavigateToBottomNavTask(this, intentData), 150L)
            }
    }

    /**
     * Always returns false, after passing a progress event labelled with the Russian word for
     * "Result".
     */
    override fun onBackPressed() =
        false.also {
            viewModel.eventTracker.setListener(AnalyticsEventsFactory.testEyesightProgress("Результат"))
        }

    /**
     * Maps the summed score to Russian labels meaning Good, Excellent and Not good, using the same
     * cases as the when block in onViewCreated.
     */
    private fun Int.getResult() =
        when (this) {
            11, 12 -> "Хорошо"
            13 -> "Отлично"
            else -> "Не хорошо"
        }

    companion object {
        /**
         * These are the denominators for the step titles: the first two titles use 4, and the
         * colour title uses 5.
         */
        private const val TOTAL_AMOUNT_OF_STEPS = 4
        private const val COLORS_AMOUNT_OF_STEPS = 5
    }
}
