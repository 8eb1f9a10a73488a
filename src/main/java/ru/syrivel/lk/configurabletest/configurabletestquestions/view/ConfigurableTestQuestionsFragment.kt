/*
 * Shows the questions of a configurable test in a list, records the user's answers and opens the
 * results step once a result arrives. onViewCreated starts the test chosen by the passed test
 * type, sets the toolbar and builds the adapter, whose callbacks reload questions, submit answers
 * and record each choice. onActivityCreated runs after onViewCreated, so the adapter already
 * exists when the questions observer attaches it. Answers are kept in the view model's answers
 * list, one entry per row id.
 */
package ru.syrivel.lk.configurabletest.configurabletestquestions.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.configurabletest.configurabletestquestions.arguments.ConfigurableTestQuestionsArguments
import ru.syrivel.lk.configurabletest.configurabletestresultsstep.arguments.ConfigurableTestResultsStepArguments
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestResult
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType
import unnamed.Counter
import unnamed.ErrorViewModel
import unnamed.QuestionsAdapter
import unnamed.ResourcesManager

class ConfigurableTestQuestionsFragment : BaseFragment() {
    override val layoutResId = R.layout.fragment_configurable_test_questions

    @Inject
    lateinit var viewModel: ErrorViewModel
    @Inject
    lateinit var stateHolder: ResourcesManager

    private lateinit var configurableTestQuestionsAdapter: QuestionsAdapter

    // Arguments are stored under the fragment's simple class name followed by "_ARG_KEY"
    private val argumentsLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Reading this with no arguments or no matching entry throws IllegalArgumentException; the
        // value is computed once, without synchronization.
        arguments?.getParcelable<ConfigurableTestQuestionsArguments>(javaClass.simpleName + "_ARG_KEY")
            ?: throw IllegalArgumentException(ConfigurableTestQuestionsArguments::class.java.name + " not found in bundle")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null lists are ignored; each non-null list re-attaches the adapter and replaces its
        // items.
        viewModel.questions.observe(
            viewLifecycleOwner
        ) { questions ->
            if (questions != null) {
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.adapter = configurableTestQuestionsAdapter
                configurableTestQuestionsAdapter.setItems(questions)
            }
        }
        viewModel.resultLiveData.observe(
            viewLifecycleOwner
        ) { result: GeneralRecommendationTestResult? ->
            if (result != null) {
                // Combines the result with the test type and patient data from this fragment's own
                // arguments.
                val args = ConfigurableTestResultsStepArguments(result, argumentsLazy.value.testType, argumentsLazy.value.patientData)

                // The bundle key follows the same "_ARG_KEY" convention, built from the results
                // fragment's class name.
                findNavController().navigate(
                    R.id.action_configurable_test_questions_to_results_step,
                    bundleOf("ConfigurableTestResultsStepFragment_ARG_KEY" to args),
                    null,
                    null
                )
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the erectile dysfunction type has its own start call; every other type uses
        // startTest.
        if (argumentsLazy.value.testType == GeneralRecommendationTestType.ERECTILE_DYSFUNCTION_TEST) viewModel.startErectileDysfunctionTest()
        else viewModel.startTest()
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar) {
            title = getString(R.string.configurable_test_title)
        }
        // The first callback reloads questions for the view model's current testType; the second
        // submits only when every question has an answer.
        configurableTestQuestionsAdapter = QuestionsAdapter(
            { viewModel.loadQuestions( viewModel.testType) },
            {
                if (viewModel.answers.size == viewModel.totalQuestions) {
                    viewModel.sendAnswers()
                }
            },
            { rowId, position ->
                val counter = viewModel.answers.find { it.rowId == rowId}
                // Updating an existing row instead of adding keeps the size equal to the count of
                // distinct answered rows: with 3 questions, answering rows 1 and 2, then changing
                // row 2, leaves the size at 2.
                if (counter != null) {
                    counter.position = position
                } else {
                    viewModel.answers.add(Counter(rowId, position))
                }
                // The button is restyled once all rows are answered; nothing here resets it.
                if (viewModel.answers.size == viewModel.totalQuestions) {
                    val button = requireView().findViewById<AppCompatButton>(R.id.sendQuestionsButton)
                    button.setTextColor(getColor(R.color.white))
                    button.setBackgroundResource(R.drawable.bg_button_primary)
                }
            }
        )
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
