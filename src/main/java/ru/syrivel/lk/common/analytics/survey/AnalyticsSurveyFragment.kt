/*
 * Builds a one-question survey screen from texts that subclasses supply, with one inflated button
 * per answer. Tapping an answer runs onSurveySubmitted and onAnswerSelected, then shows a
 * non-cancelable confirmation dialog; when that dialog is dismissed with the matching code, the
 * screen navigates back. Each text getter delegates down a chain of open methods, so a subclass
 * can override at whichever level its names fit.
 */
package ru.syrivel.lk.common.analytics.survey

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_analytics_survey.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.findNavController
import unnamed.setOnClick
import unnamed.setShowBackButton
import unnamed.showInfoDialog

abstract class AnalyticsSurveyFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener {

    override val layoutResId = R.layout.fragment_analytics_survey

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) {
            // A title id of 0, the default, resolves to an empty title instead of being passed to
            // getString.
            setTitle(resolveText(getTitleResId()))
            setShowBackButton(true)
        }
        surveyDescriptionTextView.text = resolveText(getDescriptionResId())
        surveyQuestionTextView.text = resolveText(getQuestionResId())
        getButtonTexts().forEach { buttonText ->
            val button = layoutInflater.inflate(
                    R.layout.view_analytic_survey_button,
                    analyticsSurveyRootView,
                    false
            ) as AppCompatButton
            button.text = buttonText
            analyticsSurveyRootView.addView(button)
            button.setOnClick {
                onSurveySubmitted()
                onAnswerSelected(buttonText)

                showInfoDialog(
                        title = R.string.analytics_survey_sent_dialog_title,
                        message = R.string.analytics_survey_sent_dialog_message,
                        requestCode = 352417,
                        positiveBtnText = R.string.done,
                        cancelable = false
                )
            }
        }
    }

    /**
     * Both button callbacks do nothing; in this class, leaving the screen happens only through the
     * dismiss path below.
     */
    override fun onPositiveClick(requestCode: Int) {
    }

    override fun onNegativeClick(requestCode: Int) {
    }

    // 352417 is the request code of the "survey sent" dialog
    fun onDialogResult(requestCode: Int) {
        if (requestCode == 352417) {
            findNavController().navigateUp()
        }
    }

    /**
     * Each default delegates one level down: for the description, getDescriptionResId goes to
     * getDescriptionRes, then to getDescriptionTextRes, whose 0 gives an empty text.
     */
    open fun getDescriptionResId(): Int = getDescriptionRes()
    open fun getQuestionResId(): Int = getQuestionRes()
    open fun getTitleResId(): Int = getToolbarTitleRes()
    /**
     * With the default empty list, no answer buttons are added and the confirmation dialog can
     * never be shown.
     */
    open fun getButtonTexts(): List<String> = getAnswers()
    open fun onSurveySubmitted() {}

    /** The info dialog's close hands its request code on. */
    override fun onDismissed(resultCode: Int) = onDialogResult(resultCode)

    /** A text of the screen; 0 is none. */
    fun resolveText(resId: Int): String = if (resId == 0) "" else getString(resId)

    /** Set once a survey screen is created. */
    @JvmField
    var surveyStarted = false

    // The texts under the names the surveys give them: the referral's "why prepare" survey...
    open fun getToolbarTitleRes(): Int = 0
    open fun getDescriptionRes(): Int = getDescriptionTextRes()
    open fun getQuestionRes(): Int = getQuestionTextRes()
    open fun getAnswers(): List<String> = getAnswerOptions()

    // ...and the medicine info's survey (no toolbar title).
    open fun getDescriptionTextRes(): Int = 0
    open fun getQuestionTextRes(): Int = 0
    open fun getAnswerOptions(): List<String> = emptyList()
    open fun getButtonTextRes(): Int = 0

    /** Called with the text of the answer tapped. */
    open fun onAnswerSelected(answer: String) {}

    companion object {
        const val defaultCode = 0
    }
}
