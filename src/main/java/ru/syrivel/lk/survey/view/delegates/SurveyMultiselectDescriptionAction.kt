package ru.syrivel.lk.survey.view.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import unnamed.Action
import unnamed.SurveyMultiSelectItem

class SurveyMultiselectDescriptionAction(
    val view: View,
    val cell: SurveyMultiSelectItem
) : Action {
    /**
     * Sets the description text on every call; the Unit return carries no value.
     */
    override fun currentValue(): Any {
        view.findViewById<AppCompatTextView>(R.id.surveyMultiselectDescription).text = cell.description
        return Unit
    }
}
