/*
 * Shows the result screen of the emotional state test: it reads a parcelable argument once, picks
 * one of four image, title and text sets by checking its stepNumber against fixed score ranges in
 * order, and sets up one button. For a score in the excellent range the button only leaves the
 * test flow. For any other score it builds a booking destination for the patient carried in the
 * arguments, leaves the test flow, then opens a tab with an appointment intent built from that
 * destination. The injected fields must be set before onViewCreated runs, because lateinit
 * properties throw if read before assignment.
 */
package ru.syrivel.lk.emotionalstatetest.emotionalstatetestresultsstep.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import javax.inject.Inject
import javax.inject.Provider

import renrerel.kotlin.fragment.getDrawable
import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestresultsstep.arguments.EmotionalStateTestResultsStepArguments

import unnamed.AppointmentAnalyticsEvents
import unnamed.BookingDestinationBuilder
import unnamed.MainIntents
import unnamed.ResourceProvider
import unnamed.findNavHostProvider
import unnamed.readParcelableArgument
import unnamed.setOnClick
import androidx.navigation.fragment.findNavController
import unnamed.openTab
import unnamed.showBackButton

/**
 * Overrides layoutResId from BaseFragment and reads three injected collaborators; the screen's
 * content depends only on the arguments property and the ranges in the companion object.
 */
class EmotionalStateTestResultsStepFragment : BaseFragment() {

    override val layoutResId = R.layout.fragment_emotional_state_test_results_step

    /**
     * Injected as a Provider, so get() is called at click time rather than when injection happens.
     */
    @Inject
    lateinit var bookingDestinationBuilderFactory: Provider<BookingDestinationBuilder>

    @Inject
    lateinit var tabSwitcher: MainIntents

    @Inject
    lateinit var resourcesManager: ResourceProvider

    // Reads the step arguments stored under "_ARG_KEY" in the fragment's arguments bundle
    private val arguments by lazy(LazyThreadSafetyMode.NONE) {
        // Written as getArguments() because inside this class the name arguments refers to this
        // lazy property, not to the Fragment's bundle.
        val bundle = getArguments()
        val parcelable = if (bundle != null) {
            readParcelableArgument<EmotionalStateTestResultsStepArguments>(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        // A null bundle and a missing entry both end here and throw IllegalArgumentException
        // naming the argument class. This happens on first access, which is the first when branch
        // in onViewCreated. Mode NONE skips locking, so the value must only be read from one
        // thread.
        requireNotNull(parcelable) {
            EmotionalStateTestResultsStepArguments::class.java.name + " not found in bundle"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.emotionalStateTestResultsStepToolbar)
        setupToolbar(toolbar) {
            showBackButton(true)
        }

        when {
            // Branches are tested top to bottom and the ranges don't overlap, so each score
            // matches at most one of them. For example, 22 misses 10..19 and lands in goodRange,
            // while 5, 30 and 60 all fall through to the else branch.
            arguments.stepNumber in excellentRange -> {
                requireView().findViewById<AppCompatImageView>(R.id.emotionalStateTestResultsStepImageView)
                    .apply {
                        setImageDrawable(getDrawable(R.drawable.ic_emotional_state_test_results_step_excellent, this@EmotionalStateTestResultsStepFragment))
                    }
                requireView().findViewById<AppCompatTextView>(R.id.emotionalStateTestResultsStepTitleTextView)
                    .apply {
                        setText(resourcesManager.getString(R.string.emotional_state_results_step_title_excellent))
                    }
                requireView().findViewById<AppCompatTextView>(R.id.emotionalStateTestResultsStepResultInfoLabelTextView)
                    .apply {
                        setText(resourcesManager.getString(R.string.emotional_state_results_step_content_excellent))
                    }
            }
            arguments.stepNumber in goodRange -> {
                requireView().findViewById<AppCompatImageView>(R.id.emotionalStateTestResultsStepImageView)
                    .apply {
                        setImageDrawable(getDrawable(R.drawable.ic_emotional_state_test_results_step_good, this@EmotionalStateTestResultsStepFragment))
                    }
                requireView().findViewById<AppCompatTextView>(R.id.emotionalStateTestResultsStepTitleTextView)
                    .apply {
                        setText(resourcesManager.getString(R.string.emotional_state_results_step_title_good))
                    }
                requireView().findViewById<AppCompatTextView>(R.id.emotionalStateTestResultsStepResultInfoLabelTextView)
                    .apply {
                        setText(resourcesManager.getString(R.string.emotional_state_results_step_content_good))
                    }
            }
            // 25..29 is the last range checked before the fallback.
            arguments.stepNumber in mediumRange -> {
                requireView().findViewById<AppCompatImageView>(R.id.emotionalStateTestResultsStepImageView)
                    .apply {
                        setImageDrawable(getDrawable(R.drawable.ic_emotional_state_test_results_step_medium, this@EmotionalStateTestResultsStepFragment))
                    }
                requireView().findViewById<AppCompatTextView>(R.id.emotionalStateTestResultsStepTitleTextView)
                    .apply {
                        setText(resourcesManager.getString(R.string.emotional_state_results_step_title_medium))
                    }
                requireView().findViewById<AppCompatTextView>(R.id.emotionalStateTestResultsStepResultInfoLabelTextView)
                    .apply {
                        setText(resourcesManager.getString(R.string.emotional_state_results_step_content_medium))
                    }
            }
            else -> {
                // Fallback for every score outside 10..29, including values below 10 and above 29.
                requireView().findViewById<AppCompatImageView>(R.id.emotionalStateTestResultsStepImageView)
                    .apply {
                        setImageDrawable(getDrawable(R.drawable.ic_emotional_state_test_results_step_bad, this@EmotionalStateTestResultsStepFragment))
                    }
                requireView().findViewById<AppCompatTextView>(R.id.emotionalStateTestResultsStepTitleTextView)
                    .apply {
                        setText(resourcesManager.getString(R.string.emotional_state_results_step_title_bad))
                    }
                requireView().findViewById<AppCompatTextView>(R.id.emotionalStateTestResultsStepResultInfoLabelTextView)
                    .apply {
                        setText(resourcesManager.getString(R.string.emotional_state_results_step_content_bad))
                    }
            }
        }

        // The label uses the same excellentRange test as the click handler below, so the text and
        // the action change together when a range is edited.
        requireView().findViewById<AppCompatButton>(R.id.emotionalStateTestResultsStepMakeAppointmentButton)
            .apply {
                setText(
                    resourcesManager.getString(
                        if (arguments.stepNumber in excellentRange)
                            R.string.referral_bonus_story_button_text
                        else R.string.fullscreen_story_group_stomach_problems_story_action_button
                    )
                )
            }
        requireView().findViewById<AppCompatButton>(R.id.emotionalStateTestResultsStepMakeAppointmentButton)
            .setOnClick {
                // Reads the cached lazy value, so the click sees the same stepNumber that chose
                // the screen content.
                if (arguments.stepNumber in excellentRange) {
                    findNavController()
                        .navigate(
                            R.id.action_exit_from_emotional_state_test,
                            null, null, null
                        )
                } else {
                    val patientData = arguments.patientData
                    // Builder settings: source BANNER, offline category, subtype label "FIRST"
                    // with no subtype, and the test's confirmation analytics event; the result of
                    // build() is the receiver of the apply block below.
                    bookingDestinationBuilderFactory.get()
                        .create(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
                        .setPatient(patientData)
                        .setCategoryType(AppointmentCategoryTypeModel.OFFLINE)
                        .setSubtypeLabel("FIRST")
                        .setSubtype(null)
                        .setAnalyticsEvent(AppointmentAnalyticsEvents.emotionalStateTestConfirmEvent)
                        .build().apply {
                            // Leaves the test flow before the tab switch, using the same action as
                            // the excellent branch.
                            findNavController()
                                .navigate(
                                    R.id.action_exit_from_emotional_state_test,
                                    null, null, null
                                )
                            // this is the built destination, turned into an intent by
                            // makeAppointmentIntent. The safe call skips the tab switch entirely
                            // when findNavHostProvider() returns null, so the user then only exits
                            // the test.
                            findNavHostProvider()?.openTab(tabSwitcher.makeAppointmentIntent(this))
                        }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Inclusive bounds: 19 is excellent, 20 is good, 24 is good, 25 is medium and 29 is
         * medium.
         */
        private val excellentRange = 10..19
        private val goodRange = 20..24
        private val mediumRange = 25..29
        private val badRange = 30..50
    }
}
