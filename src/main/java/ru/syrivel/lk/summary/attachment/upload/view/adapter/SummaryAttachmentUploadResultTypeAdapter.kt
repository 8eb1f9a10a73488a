/*
 * Adapts an array of strings for a spinner-style picker, inflating each row from
 * cell_summary_attachment_spinner_item and writing the item text into the view with id
 * resultTypeEditText. Position 0 is handled apart from every other row: it is disabled and drawn
 * grey in both the dropdown and the selected view, while later rows are black. Each time the
 * selected view is bound, the constructor's action is attached to its text field.
 */
package ru.syrivel.lk.summary.attachment.upload.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.avapeter.selfservice.R
import unnamed.setOnClick

class SummaryAttachmentUploadResultTypeAdapter(
        context: Context,
        items: Array<String>,
        private val action: () -> Unit
) :
        ArrayAdapter<String>(
                context,
                R.layout.cell_summary_attachment_spinner_item,
                R.id.resultTypeEditText,
                items
        ) {

    /**
     * Row 0 cannot be picked from the dropdown, while every other position stays enabled.
     */
    override fun isEnabled(position: Int) = position != 0

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val dropDownView = super.getDropDownView(position, convertView, parent)
        val editText = dropDownView.findViewById<CheckedTextView>(R.id.resultTypeEditText)
        if (position == 0) {
            editText.setTextColor(Color.GRAY)
        } else {
            editText.setTextColor(Color.BLACK)
        }
        return dropDownView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The colour is set in both branches because a recycled view last used for row 0 would
        // otherwise stay grey.
        val innerView = super.getView(position, convertView, parent)

        val editText = innerView.findViewById<TextInputEditText>(R.id.resultTypeEditText)

        if (position == 0) {
            editText.setTextColor(Color.GRAY)
        } else {
            editText.setTextColor(Color.BLACK)
        }

        val resultTIL = innerView.findViewById<TextInputLayout>(R.id.resultTypeTIL)
        val resultEt = resultTIL.findViewById<TextInputEditText>(R.id.resultTypeEditText)

        resultEt.setOnClick {
            action()
        }

        return innerView
    }

}
