package ru.syrivel.lk.survey.view.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import unnamed.Action
import unnamed.SurveySingleButtonItem

class SingleButtonDescriptionAction(
    val view: View,
    val cell: SurveySingleButtonItem
) : Action {
    /**
     * Sets the description text on every call; the Unit return carries no value.
     */
    override fun currentValue(): Any {
        view.findViewById<AppCompatTextView>(R.id.surveySingleButtonDescription).text = cell.description
        return Unit
    }
}
