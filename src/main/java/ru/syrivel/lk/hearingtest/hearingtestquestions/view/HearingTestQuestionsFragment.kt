/*
 * Runs the hearing test questionnaire: the yes and no buttons pass 1 or 0 to the view model's
 * increment, and the fragment observes counterState to show the matching question or, once the
 * value passes threshold, to navigate to the results step with count and the patient data. The
 * view model and resources manager are lateinit and must be assigned before onViewCreated and
 * onActivityCreated run. A back press reports an analytics event chosen by the current counter
 * value.
 */
package ru.syrivel.lk.hearingtest.hearingtestquestions.view

import android.os.Bundle
import android.view.View
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_hearing_test_questions.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.hearingtest.hearingtestquestions.arguments.HearingTestQuestionsArguments
import ru.syrivel.lk.hearingtest.hearingtestresultsstep.arguments.HearingTestResultsStepArguments
import unnamed.EventCounter
import unnamed.ResourcesManager
import unnamed.bundleOf
import unnamed.findNavController
import unnamed.setOnClick

class HearingTestQuestionsFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_hearing_test_questions

    /**
     * Read in onViewCreated, onActivityCreated and onBackPressed, so leaving it unassigned throws
     * UninitializedPropertyAccessException there.
     */
    lateinit var viewModel: EventCounter

    lateinit var resourcesManager: ResourcesManager

    // Arguments are stored under "<fragment simple name>_ARG_KEY"
    val questionsArguments: HearingTestQuestionsArguments by lazy(LazyThreadSafetyMode.NONE) {
        // The key resolves to "HearingTestQuestionsFragment_ARG_KEY". The unsynchronized lazy is
        // read only from the main-thread observer. A missing bundle entry throws only on that
        // first read, at the moment of navigating to results.
        arguments?.getParcelable<HearingTestQuestionsArguments>(javaClass.simpleName + "_ARG_KEY")
            ?: throw IllegalArgumentException(
                HearingTestQuestionsArguments::class.java.name + " not found in bundle"
            )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and
        // null values are ignored.
        viewModel.counterState.liveData
            .observe(viewLifecycleOwner) { questionNumber ->
                if (questionNumber != null) {
                    // Strictly greater, so a value equal to threshold still shows a question.
                    if (questionNumber > viewModel.threshold) {
                        // All questions answered: go to the results step
                        val args = HearingTestResultsStepArguments(viewModel.count, questionsArguments.patientData)
                        // The results key follows the same "<simple name>_ARG_KEY" convention as
                        // this fragment's own arguments, and no navigation options or extras are
                        // passed.
                        findNavController().navigate(
                            R.id.action_hearing_test_questions_to_results_step,
                            bundleOf("HearingTestResultsStepFragment_ARG_KEY" to args),
                            null,
                            null
                        )
                    } else {
                        // Values 1 to 6 pick their own image, and any other value, including 0 or
                        // negatives, falls to the seventh question. For example, 7 and 12 both
                        // show it.
                        val drawableResId = when (questionNumber) {
                            1 -> R.drawable.ic_hearing_test_first_question
                            2 -> R.drawable.ic_hearing_test_second_question
                            3 -> R.drawable.ic_hearing_test_third_question
                            4 -> R.drawable.ic_hearing_test_fourth_question
                            5 -> R.drawable.ic_hearing_test_fifth_question
                            6 -> R.drawable.ic_hearing_test_sixth_question
                            else -> R.drawable.ic_hearing_test_seventh_question
                        }
                        // Mirrors the image mapping, so the title and image always refer to the
                        // same question number.
                        val titleResId = when (questionNumber) {
                            1 -> R.string.hearing_test_first_question_title
                            2 -> R.string.hearing_test_second_question_title
                            3 -> R.string.hearing_test_third_question_title
                            4 -> R.string.hearing_test_fourth_question_title
                            5 -> R.string.hearing_test_fifth_question_title
                            6 -> R.string.hearing_test_sixth_question_title
                            else -> R.string.hearing_test_seventh_question_title
                        }
                        titleTextView.text = resourcesManager.getString(titleResId)
                        imageView.setImageResource(drawableResId)
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
        }
        // Yes passes 1 and no passes 0, and the fragment reacts to either only through the
        // counterState observer.
        yesAnswerButton.setOnClick {
            viewModel.increment(1)
        }
        noAnswerButton.setOnClick {
            viewModel.increment(0)
        }
    }

    override fun onBackPressed(): Boolean {
        // The labels reuse the else-to-seventh fallback, so a null counter value also reports the
        // seventh label.
        val analyticsEvent = AnalyticsEventsFactory.testHearingProgress(
            when (viewModel.counterState.value) {
                1 -> "\u042d\u043a\u0440\u0430\u043d \u0412\u043e\u043f\u0440\u043e\u0441 1"
                2 -> "\u042d\u043a\u0440\u0430\u043d \u0412\u043e\u043f\u0440\u043e\u0441 2"
                3 -> "\u042d\u043a\u0440\u0430\u043d \u0412\u043e\u043f\u0440\u043e\u0441 3"
                4 -> "\u042d\u043a\u0440\u0430\u043d \u0412\u043e\u043f\u0440\u043e\u0441 4"
                5 -> "\u042d\u043a\u0440\u0430\u043d \u0412\u043e\u043f\u0440\u043e\u0441 5"
                6 -> "\u042d\u043a\u0440\u0430\u043d \u0412\u043e\u043f\u0440\u043e\u0441 6"
                else -> "\u042d\u043a\u0440\u0430\u043d \u0412\u043e\u043f\u0440\u043e\u0441 7"
            }
        )
        // Sent on every back press, whatever the current question, before returning false.
        viewModel.eventTracker.setListener(analyticsEvent)
        return false
    }
}
