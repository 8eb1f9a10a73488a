/*
 * Shows a list of health questions from the view model, records one answer per question, and moves
 * to the health scale screen once every question is answered. onViewCreated builds the adapter
 * with two click callbacks, and onActivityCreated attaches that adapter when the question list
 * arrives. Answer clicks update the view model's selectedAnswers, and the send click reads that
 * list. The injected lateinit fields must be set before onActivityCreated runs.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.setupToolbar
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_lifestyle_test_common_info.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.tests.model.LifestyleTestSelectedAnswers
import ru.syrivel.lk.lifestyletest.lifestyletestcommonhealthquestions.arguments.LifestyleTestCommonHealthQuestionsArguments
import ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.arguments.LifestyleTestHealthScaleArguments
import unnamed.ConfigurableTestAdapter
import unnamed.Counter
import unnamed.HealthQuestionsViewModel
import unnamed.ResourceProvider
import unnamed.getParcelableArgument
import unnamed.submitList

class LifestyleTestCommonHealthQuestionsFragment : BaseFragment() {
    override val layoutResId = R.layout.fragment_lifestyle_test_common_info
    lateinit var viewModel: HealthQuestionsViewModel
    lateinit var lifestyleTestCommonHealthQuestionsAdapter: ConfigurableTestAdapter
    lateinit var helper: ResourceProvider

    // Read from the fragment's arguments bundle under the "_ARG_KEY" suffix
    private val args: LifestyleTestCommonHealthQuestionsArguments by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable: LifestyleTestCommonHealthQuestionsArguments? =
            arguments?.let { bundle -> getParcelableArgument(this, "_ARG_KEY", bundle) }
        // Fails with IllegalArgumentException if the bundle or key is missing. Because the value
        // is lazy, this only happens on first access, which is the send click.
        requireNotNull(parcelable) {
            LifestyleTestCommonHealthQuestionsArguments::class.java.name + " not found in bundle"
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Updates are tied to the view lifecycle, and null lists are ignored. The adapter already
        // exists here because onViewCreated runs first.
        viewModel.questionsLiveData.liveData.observe(viewLifecycleOwner, { items ->
            items?.let {
                recyclerView.adapter = lifestyleTestCommonHealthQuestionsAdapter
                lifestyleTestCommonHealthQuestionsAdapter.submitList(it)
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(lifestyleTestCommonInfoToolbar) { configureAndShow(showNavigationIcon = true) }

        // The adapter calls back with a row id and position on an answer click, and with no
        // arguments on the send click.
        lifestyleTestCommonHealthQuestionsAdapter = ConfigurableTestAdapter(
            ::handleCheckAnswerButtonClick,
            ::handleSendQuestionsButtonClick
        )
    }

    private fun handleSendQuestionsButtonClick() {
        // Navigation happens only when every question has an answer. With 5 questions and 4
        // answers, the click does nothing.
        if (viewModel.selectedAnswers.size == viewModel.questionCount) {
            findNavController().navigate(
                R.id.action_lifestyle_test_common_health_questions_to_health_scale,
                bundleOf(
                    "LifestyleTestHealthScaleFragment_ARG_KEY" to LifestyleTestHealthScaleArguments(
                        patientData = args.patientData,
                        commonInfoAnswers = args.commonInfoAnswers,
                        healthQuestionsAnswer = viewModel.selectedAnswers.map {
                            // Both stored ids are passed to getString, so each must resolve as a
                            // string resource id.
                            LifestyleTestSelectedAnswers(
                                getString(it.questionId),
                                getString(it.answerId)
                            )
                        },
                        illnessesQuestionsAnswer = args.chronicIllnessesAnswer
                    )
                )
            )
        }
    }

    private fun handleCheckAnswerButtonClick(rowId: Int, position: Int) {
        // Keeps one entry per question: answering again overwrites answerId instead of adding a
        // second entry. This keeps the list size equal to the number of questions answered, which
        // the completeness checks rely on.
        val existingItem = viewModel.selectedAnswers.find { it.questionId == rowId }
        if (existingItem != null) {
            existingItem.answerId = position
        } else {
            viewModel.selectedAnswers.add(Counter(rowId, position))
        }
        // With questionCount 3, the third different question answered brings the size to 3 and
        // restyles the button as primary.
        if (viewModel.selectedAnswers.size == viewModel.questionCount) {
            sendQuestionsButton.setTextColor(getColor(R.color.white))
            sendQuestionsButton.setBackgroundResource(R.drawable.bg_button_primary)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
