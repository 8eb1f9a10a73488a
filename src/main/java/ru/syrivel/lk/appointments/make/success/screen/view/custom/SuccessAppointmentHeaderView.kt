/*
 * Shows a success header with a title, a doctor card and a close button, inflating its layout once
 * when built; bind fills the texts and sets the close callback, and doctorPhotoView exposes the
 * doctor card's photo view.
 */
package ru.syrivel.lk.appointments.make.success.screen.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.doctor.DoctorView

import unnamed.inflateView
import unnamed.setOnClickAction

class SuccessAppointmentHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Each access looks the child up again, and the !! throws if the inflated layout has no view
     * with this id.
     */
    private val closeButton get() = findViewById<AppCompatImageView>(R.id.successAppointmentHeaderCloseButton)!!
    private val doctorView get() = findViewById<DoctorView>(R.id.successAppointmentHeaderDoctor)!!
    private val titleView get() = findViewById<AppCompatTextView>(R.id.successAppointmentHeaderTitle)!!

    val doctorPhotoView: ImageView get() = doctorView.photoView

    init {
        // This has to run before any getter or bind is used, because the children exist only after
        // this inflation.
        inflateView(R.layout.view_success_appointment_header, true)
    }

    fun bind(title: String?, doctorName: String, doctorDescription: String, onClose: (() -> Unit)?) {
        titleView.text = title
        doctorView.setDoctorInfo(doctorName, doctorDescription)
        closeButton.setOnClickAction(onClose)
    }

}
