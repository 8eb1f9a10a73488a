/*
 * A ConstraintLayout that, while it is being constructed, inflates view_telemed_bottombar into
 * itself.
 */
package ru.syrivel.lk.telemed.room.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ru.avapeter.selfservice.R

class TelemedBottombar(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    init {
        // Passing this as the parent attaches the inflated views as this layout's children.
        View.inflate(context, R.layout.view_telemed_bottombar, this)
    }
}
