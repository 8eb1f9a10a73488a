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
import unnamed.showInfoDialog

abstract class AnalyticsSurveyFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener {

    override val layoutId = R.layout.fragment_analytics_survey

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) {
            // Title, description and question come from resource ids supplied by the subclass.
            setTitle(resolveText(getTitleResId()))
            setShowBackButton(true)
        }
        surveyDescriptionTextView.text = resolveText(getDescriptionResId())
        surveyQuestionTextView.text = resolveText(getQuestionResId())
        // One button per text, appended to the root view in list order. Every button submits the
        // same way, whatever its text.
        getButtonTexts().forEach { buttonText ->
            val button = layoutInflater.inflate(
                    R.layout.view_analytic_survey_button,
                    analyticsSurveyRootView,
                    false
            ) as AppCompatButton
            button.text = buttonText
            analyticsSurveyRootView.addView(button)
            button.setOnClick {
                // Runs on every click, before the dialog appears, so several taps can submit more
                // than once.
                onSurveySubmitted()

                // 352417 must stay equal to the code checked in onDialogResult; otherwise closing
                // the dialog will not navigate up.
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
     * Nothing to do here; leaving the screen is handled in onDialogResult.
     */
    override fun onPositiveClick(requestCode: Int) {
    }

    override fun onNegativeClick(requestCode: Int) {
    }

    // 352417 is the request code of the "survey sent" dialog
    override fun onDialogResult(requestCode: Int) {
        if (requestCode == 352417) {
            findNavController().navigateUp()
        }
    }

    abstract fun getDescriptionResId(): Int
    abstract fun getQuestionResId(): Int
    abstract fun getTitleResId(): Int
    abstract fun getButtonTexts(): List<String>
    abstract fun onSurveySubmitted()

    companion object {
        const val defaultCode = 0
    }
}
