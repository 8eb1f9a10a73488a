/*
 * Shows the anxiety test questions one at a time, driven by the counter in the
 * CountingEventTracker view model. The four answer buttons hand indexes 0 to 3 to trackEvents.
 * Each counter change either swaps in that question's title, picture and step header or, once the
 * counter passes the limit, navigates to the results step with the event count and the patient
 * data from the arguments. showLoading tags an analytics listener with the current question
 * number. viewModel and resourcesManager are lateinit and must be assigned before these callbacks
 * run.
 */
package ru.syrivel.lk.anxietytest.anxietytestquestions.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import renrerel.kotlin.fragment.setupToolbar

import kotlinx.android.synthetic.main.fragment_anxiety_test_questions.*

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.anxietytest.anxietytestquestions.arguments.AnxietyTestQuestionsArguments
import ru.syrivel.lk.anxietytest.anxietytestresultsstep.arguments.AnxietyTestResultsStepArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment

import unnamed.CountingEventTracker
import unnamed.TokenRetriever
import unnamed.Observer
import unnamed.ResourceProvider
import unnamed.setOnClick

/**
 * Шаги с вопросами теста на тревожные расстройства
 *
 */
class AnxietyTestQuestionsFragment : BaseFragment() {

    lateinit var viewModel: CountingEventTracker

    // Аргументы фрагмента, читаются из bundle при первом обращении
    private val argumentsLazy = lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        // Without a bundle the value is null, so requireNotNull throws IllegalArgumentException
        // naming the arguments class; a bundle with nothing stored under the key ends the same
        // way.
        val parcelable = if (bundle != null) {
            TokenRetriever.getParcelableArgument(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        requireNotNull(parcelable) {
            AnxietyTestQuestionsArguments::class.java.name + " not found in bundle"
        }
    }

    lateinit var resourcesManager: ResourceProvider

    override val layoutResId = R.layout.fragment_anxiety_test_questions

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.counter.source.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(value: Int?) {
                // A null counter value is skipped, so the question already on screen stays.
                value ?: return
                val counterValue = (value as Number).toInt()
                // The check is strictly greater: if the limit is 7, a counter of 7 still shows the
                // seventh question and only 8 opens the results.
                if(counterValue > viewModel.limit) {
                    // Достигли лимита, осавливаем тест
                    val resultsArguments = AnxietyTestResultsStepArguments(
                        viewModel.eventCount,
                        (argumentsLazy.value as AnxietyTestQuestionsArguments).patientData
                    )
                    findNavController().navigate(
                        R.id.action_anxiety_test_questions_to_results_step,
                        bundleOf("AnxietyTestResultsStepFragment_ARG_KEY" to resultsArguments),
                        null,
                        null
                    )
                    // Returning keeps the question views from being updated once navigation has
                    // started.
                    return
                }

                // Counters 1 to 6 each pick their own picture; any other value, including 0 or
                // anything from 7 up to the limit, falls back to the seventh picture.
                val questionDrawable = when(counterValue) {
                    1 -> R.drawable.ic_anxiety_test_first_question
                    2 -> R.drawable.ic_anxiety_test_second_question
                    3 -> R.drawable.ic_anxiety_test_third_question
                    4 -> R.drawable.ic_anxiety_test_fourth_question
                    5 -> R.drawable.ic_anxiety_test_fifth_question
                    6 -> R.drawable.ic_anxiety_test_sixth_question
                    else -> R.drawable.ic_anxiety_test_seventh_question
                }
                // The title follows the same mapping as the picture, so each counter value gets a
                // matching pair.
                val questionStringRes = when(counterValue) {
                    1 -> R.string.anxiety_test_first_question_title
                    2 -> R.string.anxiety_test_second_question_title
                    3 -> R.string.anxiety_test_third_question_title
                    4 -> R.string.anxiety_test_fourth_question_title
                    5 -> R.string.anxiety_test_fifth_question_title
                    6 -> R.string.anxiety_test_sixth_question_title
                    else -> R.string.anxiety_test_seventh_question_title
                }
                // Заголовок с указанием, какой это по счету вопрос
                toolbar.title = resourcesManager.getFormattedString(
                    R.string.test_header_step,
                    counterValue,
                    viewModel.limit
                )
                titleTextView.text = resourcesManager.getString(questionStringRes)
                // Картинка вопроса
                imageView.setImageResource(questionDrawable)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
        }

        // How each answer index moves the counter is decided inside trackEvents; these handlers
        // only pass the index.
        firstAnswerButton.setOnClick {
            viewModel.trackEvents(0)
        }
        secondAnswerButton.setOnClick {
            viewModel.trackEvents(1)
        }
        thirdAnswerButton.setOnClick {
            viewModel.trackEvents(2)
        }
        fourthAnswerButton.setOnClick {
            viewModel.trackEvents(3)
        }
    }

    override fun showLoading(): Boolean {
        // The listener is tagged with the current counter as text; values outside 1 to 6 are
        // reported as "7", matching the fallback branches above.
        viewModel.eventTracker.setListener(
            AnalyticsEventsFactory.testTroubleQuestions(
                when(viewModel.counter.value) {
                    1 -> "1"
                    2 -> "2"
                    3 -> "3"
                    4 -> "4"
                    5 -> "5"
                    6 -> "6"
                    else -> "7"
                }
            )
        )
        return false
    }
}
