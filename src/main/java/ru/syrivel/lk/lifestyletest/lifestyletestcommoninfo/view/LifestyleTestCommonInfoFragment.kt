/*
 * Shows a lifestyle questionnaire and forwards the answers to the chronic illnesses screen. The
 * injected view model loads the questions, and each emission of its state is rendered through a
 * list adapter whose callbacks record the answers. Each selection is stored in the view model's
 * selectedAnswers. When their count equals questionCount, the send button is restyled, and a click
 * packs the answers with the patient data into the next screen's arguments. onViewCreated runs
 * before onActivityCreated, so the lateinit adapter already exists when the observer first assigns
 * it.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.view

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import renrerel.kotlin.common.DO_NOTHING
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.fragment_lifestyle_test_common_info.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.tests.model.LifestyleTestSelectedAnswers
import ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.arguments.LifestyleTestChronicIllnessesInfoArguments
import ru.syrivel.lk.lifestyletest.lifestyletestcommoninfo.arguments.LifestyleTestCommonInfoArguments

import unnamed.CompletionAction
import unnamed.getParcelableArgument
import unnamed.LifestyleTestCommonInfoNavigator
import unnamed.LifestyleTestCommonInfoViewModel
import unnamed.QuestionState
import unnamed.QuestionsAdapter
import unnamed.QuestionsCompletableFunction
import io.reactivex.CompletableSource

class LifestyleTestCommonInfoFragment : BaseFragment() {

    // Arguments are stored in the bundle under the fragment's "_ARG_KEY" entry
    private val screenArguments: LifestyleTestCommonInfoArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable = if (bundle != null) {
            getParcelableArgument<LifestyleTestCommonInfoArguments?>(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        // A missing bundle or a missing entry both end here with an IllegalArgumentException that
        // names the class. Because the delegate is lazy, this happens on first use, which is in
        // the send handler.
        requireNotNull(parcelable) {
            LifestyleTestCommonInfoArguments::class.java.name + " not found in bundle"
        } as LifestyleTestCommonInfoArguments
    }
    private val layoutId: Int = R.layout.fragment_lifestyle_test_common_info

    @Inject
    lateinit var viewModel: LifestyleTestCommonInfoViewModel

    @Inject
    lateinit var navigator: LifestyleTestCommonInfoNavigator

    private lateinit var adapter: QuestionsAdapter

    override val layoutResId get() = layoutId

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed,
        // and null emissions are skipped.
        viewModel.stateSubject.liveData.observe(viewLifecycleOwner, Observer { questions ->
            if (questions == null) return@Observer

            // On every emission the adapter is reattached and its items are replaced with the full
            // question list.
            recyclerView.apply {
                adapter = this@LifestyleTestCommonInfoFragment.adapter
            }.also {
                this@LifestyleTestCommonInfoFragment.adapter.items = questions
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            untilCleared(
                getSelectedEhrUseCase.execute()
                    .subscribeOn(schedulers.io())
                    .flatMapCompletable { QuestionsCompletableFunction(4, this).apply(it) as CompletableSource }
                    .subscribe(DO_NOTHING, CompletionAction(4))
            )
        }

        setupToolbar(lifestyleTestCommonInfoToolbar) {
            setDisplayHomeAsUpEnabled(true)
        }

        adapter = QuestionsAdapter(
            onRadioButtonSelected = ::handleCheckAnswerButtonClick,
            onNextButtonClickListener = ::handleSendQuestionsButtonClick,
        )
    }

    private fun handleCheckAnswerButtonClick(questionId: Int, answerId: Int) {
        // Each question keeps at most one entry. Answering question 7 with answer 3 and then
        // answer 5 leaves a single entry holding 5.
        val answer = viewModel.selectedAnswers.firstOrNull { it.questionId == questionId }
        if (answer == null) {
            viewModel.selectedAnswers.add(QuestionState(questionId, answerId))
        } else {
            answer.answerId = answerId
        }

        // Entries are unique per question, so this size matches questionCount only when every
        // question has an answer.
        if (viewModel.selectedAnswers.size == viewModel.questionCount) {
            sendQuestionsButton.apply {
                setTextColor(this@LifestyleTestCommonInfoFragment.getColor(R.color.white))
                setBackgroundResource(R.drawable.bg_button_primary)
            }
        }
    }

    private fun handleSendQuestionsButtonClick() {
        // The same guard makes clicks before all questions are answered do nothing.
        if (viewModel.selectedAnswers.size == viewModel.questionCount) {
            val chronicIllnessesInfoArguments = LifestyleTestChronicIllnessesInfoArguments(
                screenArguments.patientData,
                viewModel.selectedAnswers.map {
                    LifestyleTestSelectedAnswers(
                        getString(it.questionId),
                        getString(it.answerId),
                    )
                },
            )
            findNavController().navigate(
                R.id.action_lifestyle_test_common_info_to_chronic_illnesses_info,
                bundleOf("LifestyleTestChronicIllnessesInfoFragment_ARG_KEY" to chronicIllnessesInfoArguments),
                null,
                null,
            )
        }
    }
}
