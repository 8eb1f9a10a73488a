/*
 * Binds the multi-choice chronic-illness question cell of a RecyclerView. It sets a subtitle with
 * a bold phrase and rebuilds one checkbox row per answer on every bind. It also inserts a
 * free-text input right after the tenth answer's row. Which answers are selected lives outside,
 * read through isSelected and changed through onSelect and onDeselect. The delegate's own fields
 * track the click count, whether the input is shown and the typed text, and these decide
 * nextEnabled. updateNextButton reports that flag to onNextEnabledChanged and restyles the next
 * button.
 */
package ru.syrivel.lk.lifestyletest.lifestyletestchronicillnessesinfo.view.adapter.delegates

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlinx.android.synthetic.main.cell_chronic_illnesses_question.view.*
import kotlinx.android.synthetic.main.view_chronic_illnesses_custom.view.*
import kotlinx.android.synthetic.main.view_postcovid_chekbox_answer.view.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.feedback.view.CustomCheckBox

import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.common.setMediumTypeface
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.ChronicIllnessesQuestionCell
import unnamed.CodeLabelPair
import unnamed.Countable
import unnamed.SpannableHelper
import unnamed.getString2
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisible
import unnamed.ViewUtils2.setVisibleOrGone as setVisible
import unnamed.toPixels

class ChronicIllnessesQuestionCellDelegate(
    private val onSelect: (CodeLabelPair) -> Unit,
    private val onDeselect: (CodeLabelPair) -> Unit,
    private val isSelected: (CodeLabelPair) -> Boolean,
    private val onNextEnabledChanged: (Boolean) -> Unit,
    private val onCustomIllnessChanged: (String) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_chronic_illnesses_question) {

    /**
     * Counts selections made by clicks in this delegate, leaving out the tenth answer. It starts
     * at zero rather than from answers already selected, and onBindCell never resets it.
     */
    private var selectedCount: Int = 0
    private var nextEnabled: Boolean = true
    /**
     * Holds whether the tenth answer is selected, meaning the free-text input is shown. It is set
     * only in the tenth answer's click handler.
     */
    private var isCustomIllnessValid = false
    private var customIllness = ""

    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        val questionCell = cell as ChronicIllnessesQuestionCell
        val holder = viewHolder as CellViewHolder
        val view = holder.itemView

        view.chronicIllnessesSubtitleTextView.text = SpannableHelper.applyStyleSpan(
            text = view.getString2(R.string.lifestyle_test_chronic_illnesses_sub_title),
            span = StyleSpan(Typeface.BOLD),
            substring = view.getString2(R.string.lifestyle_test_chronic_illnesses_sub_title_part),
            allOccurrences = true
        )

        // Sends the last text seen by the watcher. The listener does not check nextEnabled.
        view.chronicIllnessesMultiAnswerNextStepButton.setOnClick {
            onCustomIllnessChanged(customIllness)
        }

        with(view.chronicIllnessesMultiAnswerCheckboxContainer) {
            // Each bind rebuilds the rows from scratch, so clearing first stops rows from being
            // added twice when a holder is rebound.
            removeAllViews()
            val inflater = LayoutInflater.from(context)

            // The input is inflated once per bind, before the loop, so the text watcher and the
            // tenth answer's handler share this one instance.
            val customIllnessView = inflater.inflate(R.layout.view_chronic_illnesses_custom, this, false)
            val textInputLayout: TextInputLayout = customIllnessView.chronicIllnessesInput
            val textInputEditText: TextInputEditText = customIllnessView.chronicIllnessesEditText

            // Typing sets nextEnabled from the input alone and ignores other ticked answers. For
            // example, 501 characters disables next and shows the error, and 0 characters also
            // disables it.
            textInputEditText.addTextWatcher { input ->
                nextEnabled = isCustomIllnessValid && input.length in 1..500
                updateNextButton(view = holder)
                customIllness = input
                if (input.length > 500) {
                    textInputLayout.error =
                        customIllnessView.getString2(R.string.lifestyle_test_chronic_illnesses_input_error)
                } else {
                    // An empty string hides the error message on TextInputLayout.
                    textInputLayout.error = ""
                }
            }

            questionCell.answers.forEach { answer ->
                val checkBoxView = inflater.inflate(R.layout.view_postcovid_chekbox_answer, this, false)
                val checkBox: CustomCheckBox = checkBoxView.postcovidCheckbox
                val checkBoxDescription: TextView = checkBoxView.postcovidCheckboxDescription

                checkBoxDescription.text = answer.label
                // Answers are matched by comparing their code with string resource ids.
                if (answer.code == R.string.lifestyle_test_chronic_illnesses_eleventh_answer) {
                    checkBoxDescription.setMediumTypeface()
                }

                // The checkbox does not take clicks itself, so the row's click handler is the only
                // place that toggles it.
                checkBox.isClickable = false
                checkBox.setActivatedState(activated = isSelected(answer))

                checkBoxView.setOnClick {
                    if (isSelected(answer)) {
                        onDeselect(answer)
                        checkBox.setActivatedState(activated = false)
                        if (answer.code != R.string.lifestyle_test_chronic_illnesses_tenth_answer) {
                            --selectedCount
                            // Reduces to selectedCount > 0, or the input hidden, or the input
                            // non-empty. For example, going from 1 to 0 while the input is shown
                            // and empty turns next off. The 500-character limit is not checked
                            // here.
                            nextEnabled =
                                (selectedCount > 0) || (selectedCount == 0 && !isCustomIllnessValid) || (selectedCount == 0 && isCustomIllnessValid && customIllness.isNotEmpty())
                        }
                    } else {
                        onSelect(answer)
                        checkBox.setActivatedState(activated = true)
                        if (answer.code != R.string.lifestyle_test_chronic_illnesses_tenth_answer) {
                            ++selectedCount
                            nextEnabled = true
                        }
                    }

                    // The tenth answer toggles the free-text illness input
                    if (answer.code == R.string.lifestyle_test_chronic_illnesses_tenth_answer) {
                        val chronicIllnessesInputBlock = customIllnessView.chronicIllnessesInputBlock
                        val chronicIllnessesEditText = customIllnessView.chronicIllnessesEditText
                        // isSelected is read again after the callback, so this relies on onSelect
                        // or onDeselect having already changed what it returns.
                        chronicIllnessesInputBlock.setVisible(isSelected(answer))
                        isCustomIllnessValid = isSelected(answer)
                        // When the input is shown, a null or out-of-range text length disables
                        // next. When it is hidden, next is enabled no matter how many other
                        // answers are ticked.
                        nextEnabled = if (isSelected(answer)) {
                            isSelected(answer) && chronicIllnessesEditText.text?.length in 1..500
                        } else {
                            true
                        }
                    }

                    updateNextButton(view = holder)
                }

                addView(checkBoxView)

                // Adding the input right after the tenth row places it beneath that row. If no
                // answer has this code, the input is inflated but never shown.
                if (answer.code == R.string.lifestyle_test_chronic_illnesses_tenth_answer) {
                    addView(customIllnessView)
                }
            }
        }
    }

    /**
     * Always notifies the callback first, then swaps text colour and background. The button's
     * click listener stays active in both states.
     */
    private fun updateNextButton(view: CellViewHolder) {
        onNextEnabledChanged(nextEnabled)

        with(view.itemView) {
            if (nextEnabled) {
                chronicIllnessesMultiAnswerNextStepButton.setTextColor(context.toPixels(R.color.white))
                chronicIllnessesMultiAnswerNextStepButton.setBackgroundResource(R.drawable.bg_button_primary)
            } else {
                chronicIllnessesMultiAnswerNextStepButton.setTextColor(context.toPixels(R.color.no_so_dark_grey))
                chronicIllnessesMultiAnswerNextStepButton.setBackgroundResource(R.drawable.bg_button_disabled)
            }
        }
    }
}
