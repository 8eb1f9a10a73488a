/*
 * A FrameLayout that inflates view_check_item into itself and sets the label from the first
 * attribute in the CollectionArrays.ItemTextAttrs styleable in its XML.
 */
package ru.syrivel.lk.recommendations.diagnosis.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import unnamed.CollectionArrays

class CheckedItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    init {
        inflate(context,R.layout.view_check_item,this)
        val text = findViewById<AppCompatTextView>(R.id.checkedItemText)
        val attributeArray = context.obtainStyledAttributes(attrs, CollectionArrays.ItemTextAttrs, 0, 0)
        // getString returns null when the attribute is not set, which leaves the label empty.
        text.text = attributeArray.getString(0)
        // The TypedArray must be recycled after reading.
        attributeArray.recycle()
    }
}
