/*
 * Handles a toggle of one multiselect answer. It copies the item's selected answer ids into a new
 * HashSet, adds or removes this option's id, and passes the copy to updateValue rather than
 * changing the existing set in place.
 */
package ru.syrivel.lk.survey.view.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import unnamed.ClickListener
import unnamed.SurveyMultiSelectItem
import unnamed.toPixels

class SurveyMultiselectOptionToggle(
    val item: SurveyMultiSelectItem,
    val option: SurveyMultiSelectItem.Answer,
    val view: View,
    val titleOwner: SurveyMultiselectCellDelegate
) : ClickListener<Any, Unit> {
    override fun invoke(state: Any) {
        item.run {
            when (state) {
                true -> {
                    // Adding an id that is already selected leaves the contents unchanged, but
                    // updateValue is still called.
                    updateValue(HashSet(selectedAnswers).apply { add(option.id) })
                    // The title colour is reset only when hasError is true after adding, and it is
                    // read after refresh().
                    if (hasError) {
                        refresh()
                        view.findViewById<AppCompatTextView>(R.id.surveyMultiselectTitle).run {
                            val color = if (item.hasError) R.color.text_error else R.color.text_body
                            setTextColor(view.context.toPixels(color))
                        }
                    }
                }
                else -> updateValue(HashSet(selectedAnswers).apply { remove(option.id) })
            }
        }
    }
}
