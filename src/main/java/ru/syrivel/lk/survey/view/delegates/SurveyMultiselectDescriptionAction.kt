/*
 * Action that, when invoked, finds the multiselect description text view under the given view and
 * copies the cell's current description into it.
 */
package ru.syrivel.lk.survey.view.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import unnamed.SurveyMultiSelectItem

class SurveyMultiselectDescriptionAction(
    val view: View,
    val cell: SurveyMultiSelectItem
) : () -> Unit {
    /**
     * Sets the description text on every call.
     */
    override fun invoke() {
        view.findViewById<AppCompatTextView>(R.id.surveyMultiselectDescription).text = cell.description
    }
}
