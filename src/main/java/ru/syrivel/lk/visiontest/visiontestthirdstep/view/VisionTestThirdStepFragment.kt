/*
 * Runs one step of a vision test: it shows a digit image for each page, checks the typed answer
 * against that page's expected number, counts correct answers in the view model and then advances
 * the page. An observer on the page live data redraws the image and toolbar title while the page
 * is within the limit. Once the page passes the limit, it navigates to the results step with the
 * count. The button and the IME "next" action both go through onClickNext. The screen arguments
 * are read lazily from the fragment bundle and passed on unchanged to the results step.
 */
package ru.syrivel.lk.visiontest.visiontestthirdstep.view

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import javax.inject.Inject

import renrerel.kotlin.fragment.getDrawable
import renrerel.kotlin.fragment.setupToolbar

import kotlinx.android.synthetic.main.fragment_vision_test_third_step.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.visiontest.visiontestresultsstep.arguments.VisionTestResultsStepArguments
import ru.syrivel.lk.visiontest.visiontestthirdstep.arguments.VisionTestThirdStepArguments

import unnamed.EventTrackingViewModel
import unnamed.ResourcesManager
import unnamed.bundleOf
import unnamed.findNavController
import unnamed.getParcelableArgument
import unnamed.hideKeyboard
import unnamed.setOnClick

class VisionTestThirdStepFragment : BaseFragment() {

    companion object {
        const val INITIAL_STEP: Int = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
        }

        nextButton.setOnClick(::onClickNext)

        // Only IME_ACTION_NEXT is consumed by returning true. Every other action returns false, so
        // the default editor handling still applies.
        answerInputTextView.setOnEditorActionListener { v, actionId, _ ->
            var result = false
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                onClickNext()
                result = true
            }
            result
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This is true only when the live data already holds a page above the limit at this point.
        // A null value gives false. For example, with limit 5 and a stored 6, the first emission
        // is skipped instead of navigating again.
        var storedFinalValue = viewModel.page.liveData.value?.let { it > viewModel.limit } == true
        viewModel.page.liveData.observe(
                viewLifecycleOwner,
                { page: Any? ->

                    if (page != null) {
                        // The page is cast to Int, so any other non-null type would throw here.
                        val newBestPage: Int = (page as Int)
                        // A page past the limit that was already stored when the view was attached
                        // belongs to an earlier pass through this step and does not move on again.
                        if (storedFinalValue) {
                            storedFinalValue = false
                            if (newBestPage > viewModel.limit) return@observe
                        }

                        if (newBestPage > viewModel.limit) {
                            val resultsArguments = VisionTestResultsStepArguments(
                                    screenArguments.stepNumber,
                                    screenArguments.sessionId,
                                    viewModel.counter,
                                    screenArguments.patientData
                            )
                            // The results arguments go under the key
                            // "VisionTestResultsStepFragment_ARG_KEY". They carry the counter as
                            // the number of correct answers.
                            findNavController().navigate(
                                    R.id.action_vision_test_third_step_to_results_step,
                                    bundleOf("VisionTestResultsStepFragment_ARG_KEY" to resultsArguments)
                            )
                        } else {
                            // Pages 1 to 4 each get their own image. Every other value, including
                            // 0 and the limit if it is 5, falls to the default image.
                            val drawableId = when (newBestPage) {
                                1 -> R.drawable.ic_vision_test_digit_three
                                2 -> R.drawable.ic_vision_test_digit_twenty_nine
                                3 -> R.drawable.ic_vision_test_digit_seventy_three
                                4 -> R.drawable.ic_vision_test_digit_twenty_six
                                else -> R.drawable.ic_vision_test_digit_fourty_two
                            }

                            // The title shows the current page against viewModel.limit, formatted
                            // through the step header string.
                            toolbar.title = resourcesManager.getFormattedString(R.string.test_header_step, newBestPage, viewModel.limit)
                            imageView.setImageDrawable(getDrawable(drawableId, this))
                        }
                    }
                }

        )
    }

    /**
     * Focus moves from the input to the image before the keyboard is hidden, so the input no
     * longer holds focus.
     */
    private fun onClickNext() {
        answerInputTextView.clearFocus()
        imageView.requestFocus()
        answerInputTextView.hideKeyboard()
        viewModel.page.run {
            val result: String = answerInputTextView.text.toString()
            // The expected answers mirror the drawables chosen for the same page in
            // onActivityCreated. For example, page 2 shows the twenty-nine image and expects "29",
            // so both tables must change together.
            val invoke = when (this.delegate) {
                1 -> "3"
                2 -> "29"
                3 -> "73"
                4 -> "26"
                else -> "42"
            }

            // This is an exact string match, so " 29" or "029" is not counted as correct.
            if (result.equals(invoke)) {
                viewModel.counter += 1
            }
        }
        // The current page plus one is posted here. If delegate is null, null is posted, and the
        // observer ignores a null page.
        viewModel.page.postResult(viewModel.page.delegate?.plus(1))

        answerInputTextView.setText("")
    }

    /**
     * This reads the arguments under "_ARG_KEY" on first use. It throws when the bundle is absent
     * or yields null.
     */
    private val screenArguments: VisionTestThirdStepArguments by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let {
            getParcelableArgument<VisionTestThirdStepArguments>(
                    this,
                    "_ARG_KEY",
                    it
            )
        } ?: throw IllegalArgumentException("${VisionTestThirdStepArguments::class.java.name} not found in bundle")
    }
    @Inject lateinit var resourcesManager: ResourcesManager
    @Inject lateinit var viewModel: EventTrackingViewModel

    /**
     * Each call registers an error listener carrying the eyesight progress analytics event, and it
     * reports false.
     */
    override fun showLoading() :Boolean {
        viewModel.eventTracker.setErrorListener(AnalyticsEventsFactory.testEyesightProgress("Блок цвет"))
        return false
    }
    override val layoutResId: Int = R.layout.fragment_vision_test_third_step

    /**
     * The keyboard is hidden before super.onDestroyView, so it does not stay open once the view is
     * gone.
     */
    override fun onDestroyView() {
        answerInputTextView.hideKeyboard()
        super.onDestroyView()
    }
}
