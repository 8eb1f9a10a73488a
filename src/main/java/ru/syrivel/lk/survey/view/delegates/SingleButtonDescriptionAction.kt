/*
 * Action that, when invoked, finds the single-button description text view under the given view
 * and copies the cell's description into it.
 */
package ru.syrivel.lk.survey.view.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import unnamed.SurveySingleButtonItem

class SingleButtonDescriptionAction(
    val view: View,
    val cell: SurveySingleButtonItem
) : () -> Unit {
    /**
     * Sets the description text on every call.
     */
    override fun invoke() {
        view.findViewById<AppCompatTextView>(R.id.surveySingleButtonDescription).text = cell.description
    }
}
