/*
 * Inflates the doctor layout into this frame layout and fills its name and description text views;
 * the photo view is exposed so callers set the image themselves.
 */
package ru.syrivel.lk.common.view.custom.doctor

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import unnamed.inflateView

class DoctorView : FrameLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        inflateView(R.layout.view_doctor, attachToRoot = true)
    }

    /**
     * Each access repeats the id lookup; it finds views only because the constructor inflated the
     * layout with attachToRoot set.
     */
    private val descriptionView get() = findViewById<AppCompatTextView>(R.id.doctorViewDescriptionView)
    private val nameView get() = findViewById<AppCompatTextView>(R.id.doctorViewNameView)
    val photoView: ImageView get() = findViewById<AppCompatImageView>(R.id.doctorViewImageView)

    fun setDoctorInfo(
        name: String,
        description: String,
    ) {
        nameView.text = name
        descriptionView.text = description
    }
}
