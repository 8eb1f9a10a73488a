/*
 * Shows the anxiety test instructions screen and starts the test. On view creation it subscribes a
 * stream that marks a badge viewed for each id emitted, and hands that subscription to the view
 * model. It then renders two bulleted instruction lines and wires the start button to navigate to
 * the questions screen, passing the patient data from this screen's arguments. When the view is
 * destroyed while navigation already shows the dashboard, an analytics listener is set before the
 * base teardown runs.
 */
package ru.syrivel.lk.anxietytest.anxietytestinfo.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.getTwelveDpInPx
import renrerel.kotlin.fragment.setupToolbar

import kotlinx.android.synthetic.main.fragment_anxiety_test_info.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.anxietytest.anxietytestinfo.arguments.AnxietyTestInfoArguments
import ru.syrivel.lk.anxietytest.anxietytestquestions.arguments.AnxietyTestQuestionsArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment

import unnamed.AnxietyTestInfoViewModel
import unnamed.getParcelableArgument
import unnamed.ResourceProvider
import unnamed.setOnClick

class AnxietyTestInfoFragment : BaseFragment() {

    /**
     * Both lateinit properties must be assigned before onViewCreated runs; reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AnxietyTestInfoViewModel

    lateinit var resourcesManager: ResourceProvider

    // Test info arguments read from the fragment's bundle on first access
    private val args: AnxietyTestInfoArguments by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable = arguments?.let {
            getParcelableArgument<AnxietyTestInfoArguments?>(this, "_ARG_KEY", it)
        }
        // A missing bundle and a missing "_ARG_KEY" entry both end here with
        // IllegalArgumentException naming the class, thrown on first access rather than at
        // creation.
        requireNotNull(parcelable) { "${AnxietyTestInfoArguments::class.java.name} not found in bundle" }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted ehrId is flat-mapped into a markBadgeViewed completable; because an error
        // handler is given, a failure just ends the chain without being thrown.
        val disposable = viewModel.pagedInfectionsProvider
            .pagedInfections()
            .subscribeOn(viewModel.appointmentSourceProvider.referralSource)
            .flatMapCompletable { ehrId -> viewModel.markBadgeViewed(ehrId) }
            .subscribe(DO_NOTHING, { })
        // This fragment keeps no reference to the disposable, so disposing it is left to the view
        // model.
        viewModel.untilCleared(disposable)

        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
        }

        val firstInstructionText = resourcesManager.getString(R.string.anxiety_test_info_first_instruction)
        val firstInstructionSpannedString = SpannableString(firstInstructionText)
        // The span covers the whole string, from 0 to its length, so the entire instruction is one
        // bullet with a 12 dp gap in the body text colour; exclusive flags keep text inserted at
        // either end out of the span.
        firstInstructionSpannedString.setSpan(
            BulletSpan(getTwelveDpInPx(), getColor(R.color.text_body)),
            0,
            firstInstructionSpannedString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        firstInstructionTextView.text = firstInstructionSpannedString

        val secondInstructionText = resourcesManager.getString(R.string.anxiety_test_info_second_instruction)
        val secondInstructionSpannedString = SpannableString(secondInstructionText)
        // Same treatment as the first instruction, so the two lines render as a matching pair of
        // bullets.
        secondInstructionSpannedString.setSpan(
            BulletSpan(getTwelveDpInPx(), getColor(R.color.text_body)),
            0,
            secondInstructionSpannedString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        secondInstructionTextView.text = secondInstructionSpannedString

        startButton.setOnClick {
            // args is first read here, so a missing argument only throws when the button is
            // tapped.
            val questionsArguments = AnxietyTestQuestionsArguments(args.patientData)
            findNavController().navigate(
                R.id.action_anxiety_test_info_to_questions,
                bundleOf("AnxietyTestQuestionsFragment_ARG_KEY" to questionsArguments),
                null,
                null
            )
        }
    }

    override fun onDestroyView() {
        // Leaving the instructions back to the dashboard is reported to analytics
        val currentRoute = findNavController().currentDestination?.label
        // The label is read at teardown, so this fires only when the destination already showing
        // is labelled DashboardFragment.
        if (currentRoute == "DashboardFragment") {
            viewModel.sessionService.setListener(
                AnalyticsEventsFactory.testTroubleQuestions(
                    questions = "Инструкция"
                )
            )
        }
        // Super runs last so the destination check above happens before the base teardown.
        super.onDestroyView()
    }

    override val layoutResId: Int = R.layout.fragment_anxiety_test_info
}
