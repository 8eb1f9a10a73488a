/*
 * Compound view that inflates the confidential data layout into itself and exposes its button,
 * icon and text view so owners can fill in content and handle clicks.
 */
package ru.syrivel.lk.analyzes.detail.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import ru.avapeter.selfservice.R

class ConfidentialDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    val button: Button
    val imageView: ImageView
    val contentTextView: TextView

    init {
        // Passing this as the root attaches the layout to this view, so the lookups below search
        // inside it.
        val view = inflate(context, R.layout.view_confidential_data, this)
        button = view.findViewById(R.id.button)
        imageView = view.findViewById(R.id.iconImageView)
        contentTextView = view.findViewById(R.id.contentTextView)
    }
}
