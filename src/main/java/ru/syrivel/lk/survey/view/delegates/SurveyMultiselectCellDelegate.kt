/*
 * Binds a multi-select question by building one inflated answer row, each with a checkbox, for
 * every entry in answers. A checkbox starts activated when its answer id is found in
 * selectedAnswers. The title colour and the description's visibility follow the item's hasError
 * and description. In editable mode each checkbox's activatedStateSubject is subscribed, so every
 * state it emits adds the answer id to selectedAnswers or removes it. Read-only mode leaves
 * selectedAnswers untouched.
 */
package ru.syrivel.lk.survey.view.delegates

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.feedback.view.CustomCheckBox
import unnamed.Countable
import unnamed.CellViewHolder
import unnamed.BaseViewHolderAdapter
import io.reactivex.internal.operators.flowable.FlowableHide
import unnamed.SurveyMultiSelectItem
import unnamed.setVisibleWithCallback
import unnamed.toPixels

class SurveyMultiselectCellDelegate(private val editable: Boolean = true) : BaseViewHolderAdapter<Countable>(R.layout.cell_survey_multiselect) {

    override fun onBindCell(item: Countable, rv: RecyclerView.ViewHolder) {
        val multiSelectItem = item as SurveyMultiSelectItem
        val sch             = rv as CellViewHolder

        val root = sch.itemView

        // Rows are appended on every bind, so old rows must be cleared first. Otherwise a rebound
        // holder would show the previous item's answers followed by the new ones.
        root.findViewById<LinearLayoutCompat>(R.id.rootSurveyMultiselectLayout)
            .removeAllViews()

        root.findViewById<AppCompatTextView>(R.id.surveyMultiselectTitle)
            .also {  title ->
                title.text = multiSelectItem.title
                // The colour resource is text_body when there is no error and text_error when
                // hasError is true. It is resolved through toPixels before reaching setTextColor.
                title.setTextColor(
                    title.context.toPixels(
                    if(!multiSelectItem.hasError) {
                        R.color.text_body
                    } else {
                        R.color.text_error
                    })
                )

            }

        root.findViewById<AppCompatTextView>(R.id.surveyMultiselectDescription)
            .also {
                // Visibility depends on whether the description has any non-whitespace character,
                // so an all-space description counts as blank. The text itself is assigned in the
                // callback.
                it.setVisibleWithCallback(
                    !multiSelectItem.description.isBlank()
                ) {
                    root.findViewById<AppCompatTextView>(R.id.surveyMultiselectDescription).text =
                        multiSelectItem.description
                }
            }

        for(decision in multiSelectItem.answers) {

            val context = root.context
            val itemId = decision.id

            // For example, with selectedAnswers holding 2 and 5, the answer with id 5 starts
            // activated and the one with id 3 does not.
            val ofType: Boolean = itemId
                .let(multiSelectItem.selectedAnswers::contains)

            // keeps the selected answers in sync with the checkbox state
            val consumer: (Boolean) -> Unit = { checked ->
                if (checked) {
                    multiSelectItem.selectedAnswers.add(decision.id)
                } else {
                    multiSelectItem.selectedAnswers.remove(decision.id)
                }
            }

            // Inflated without a parent and not attached here. The row joins the list only through
            // addView below.
            val decisionView = LayoutInflater.from(context)
                    .inflate(R.layout.cell_survey_multiselect_answer_dynamic_inflated_view, null, false)

            decisionView.findViewById<AppCompatTextView>(R.id.answerTitle)
                .apply {
                    text = decision.text
                }

            val checkBox = decisionView.findViewById<CustomCheckBox>(R.id.answerCheckbox)
                .apply {
                    setActivatedState(ofType)
                }

            if(editable) {
                checkBox.apply {
                    resetAppearance()
                    // startWith emits the checkbox's current isActivated before any later change.
                    // This makes consumer run once right away: an activated box re-adds its id,
                    // and an inactive one removes it.
                    activatedStateSubject
                        .let(::FlowableHide)
                        .startWith(isActivated)
                        .subscribe(consumer)
                }
            } else {
                // The read-only branch creates no subscription, so the consumer defined above is
                // never called for this row.
                checkBox.isClickable = false
                checkBox.setImageResource(R.drawable.ic_disabled_checkbox_selector)
                checkBox.background = null

            }

            // Rows are added in the order of the answers list.
            root.findViewById<LinearLayoutCompat>(R.id.rootSurveyMultiselectLayout)
                .addView(decisionView)

        }

    }


}
