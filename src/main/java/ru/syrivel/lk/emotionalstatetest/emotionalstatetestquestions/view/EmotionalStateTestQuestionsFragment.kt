/*
 * Shows the emotional state test as a list of questions, collects one answer per question, and
 * sends them to the server before opening the results step. The two click lambdas share
 * `viewModel.selectedAnswers`: the radio lambda writes to it, and the send lambda reads it once
 * every question is answered. The adapter must exist before the questions observer runs, because
 * that observer attaches it to the list. The patient arguments are read lazily and are only needed
 * on send.
 */
package ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_emotional_state_test_questions.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.tests.model.EmotionalStateTestSelectedAnswers
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.arguments.EmotionalStateTestQuestionsArguments
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestresultsstep.arguments.EmotionalStateTestResultsStepArguments
import unnamed.CompletableSubscriber
import unnamed.Counter
import unnamed.EhrSelectorAdapter
import unnamed.EmotionalStateTestQuestionsViewModel
import unnamed.ResourcesManager
import unnamed.showBackButton
import unnamed.track as sendEvent

class EmotionalStateTestQuestionsFragment : BaseFragment() {
    override val layoutResId = R.layout.fragment_emotional_state_test_questions

    @Inject lateinit var viewModel: EmotionalStateTestQuestionsViewModel

    @Inject lateinit var resourcesManager: ResourcesManager

    private lateinit var emotionalStateTestQuestionsAdapter: EhrSelectorAdapter

    // Read from the fragment arguments under "<fragment class name>_ARG_KEY"
    private val questionsArguments: EmotionalStateTestQuestionsArguments by lazy(LazyThreadSafetyMode.NONE) {
        // A missing bundle and a missing entry both throw, but only on first access, which happens
        // inside the send click.
        arguments?.getParcelable<EmotionalStateTestQuestionsArguments>(this::class.java.simpleName + "_ARG_KEY")
            ?: throw IllegalArgumentException(
                EmotionalStateTestQuestionsArguments::class.java.name + " not found in bundle"
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(emotionalStateTestQuestionsToolbar) {
            showBackButton(true)
        }
        val clickButtonSendQuestion = {
            if (viewModel.selectedAnswers.size == viewModel.questionCount) {
                viewModel.navigator.sendEvent(AnalyticsEventsFactory.testEmotionalResult)
                // Both ids go through `getString`, so they must be string resource ids; the
                // resulting texts are what gets sent.
                val answers = viewModel.selectedAnswers.map {
                    EmotionalStateTestSelectedAnswers(
                        getString(it.questionId),
                        getString(it.answerId)
                    )
                }
                // The send is fire-and-forget: navigation below runs right after `subscribe()` and
                // does not wait for it to finish or fail.
                CompletableSubscriber(
                    viewModel
                        .sendAnswersUseCase
                        .execute(
                            viewModel.calculateScore(),
                            questionsArguments.patientData.patientId,
                            answers
                        )
                        .subscribeOn(viewModel.coordinator.appointmentSource)
                        .observeOn(viewModel.coordinator.referralSource)
                ).subscribe()
                // `calculateScore()` is called again here rather than reused, so the results
                // screen gets a second computation from the same answers.
                val resultsArguments = EmotionalStateTestResultsStepArguments(
                    viewModel.calculateScore(),
                    questionsArguments.patientData
                )
                // The key follows the same "<fragment class name>_ARG_KEY" pattern used to read
                // this fragment's own arguments.
                findNavController().navigate(
                    R.id.action_emotional_state_test_questions_to_results_step,
                    bundleOf(
                        "EmotionalStateTestResultsStepFragment_ARG_KEY" to resultsArguments
                    )
                )
            }
        }
        // Updates the existing entry for this row, or appends a new one. Each question therefore
        // has at most one entry, and changing an answer leaves the size unchanged.
        val clickOnRadioButton = { rowId: Int, radioButtonId: Int ->
            viewModel
                .selectedAnswers
                .find { it.questionId == rowId }
                ?.let { it.answerId = radioButtonId }
                ?: viewModel.selectedAnswers.add(Counter(rowId, radioButtonId))
            // Every question answered: highlight the send button
            if (viewModel.selectedAnswers.size == viewModel.questionCount) {
                sendQuestionsButton.setTextColor(
                    getColor(R.color.white)
                )
                sendQuestionsButton.setBackgroundResource(R.drawable.bg_button_primary)
            }
        }
        // The adapter calls back with (row id, radio button id) on selection and with no arguments
        // on send.
        emotionalStateTestQuestionsAdapter = EhrSelectorAdapter(clickOnRadioButton, clickButtonSendQuestion)

        viewModel.navigator.sendEvent(AnalyticsEventsFactory.emotionalStateTestScreen)
        // Null emissions are ignored. The adapter is attached, and its items replaced, on each
        // non-null list for the view's lifetime.
        viewModel.questions.liveData.observe(viewLifecycleOwner, Observer { questions ->
            if (questions != null) {
                recyclerView.adapter = emotionalStateTestQuestionsAdapter
                emotionalStateTestQuestionsAdapter.setItems(questions)
            }
        })
    }
}
