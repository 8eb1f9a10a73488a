/*
 * Inflates a one-clinic schedule cell and fills it from the buildClinic arguments: the price, the
 * discount label and a location button. For online appointments the button only gets a fixed
 * string. Otherwise it shows the clinic name, reports the clinic id and subways on click, and
 * picks its text colour and end icon from isHighlighted. setDividerVisibility shows or hides the
 * cell's divider on its own.
 */
package ru.syrivel.lk.appointments.make.schedule.view.custom

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.cell_schedule_doctor_at_one_clinic.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.price.BookingPrice
import ru.syrivel.lk.domain.departments.model.SubwayModel
import unnamed.getColor
import unnamed.getDrawable
import unnamed.setEndDrawable
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisibleOrGone

class ScheduleInOneClinicView(context: Context) : ConstraintLayout(context, null, 0) {

    init {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // synthetic view properties used below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.cell_schedule_doctor_at_one_clinic, this, true)
    }

    fun buildClinic(
        clinicId: Long,
        clinicName: String,
        discountInfo: AppointmentDiscountInfo?,
        subways: List<SubwayModel>,
        onClinicClick: (Long, List<SubwayModel>) -> Unit,
        isOnline: Boolean,
        price: BookingPrice?,
        isHighlighted: Boolean
    ) {
        // A null price hides the price view, and the text shows only the currency field of the
        // price.
        priceTextView.setVisibleOrGone(price != null)
        priceTextView.text = price?.currency
        percentDiscountTextView.setDiscountText(discountInfo)

        // In the online branch no click handler, colour or end icon is set here.
        if (isOnline) {
            clinicLocationButtonView.text = context.getString(R.string.online_appointment)
        } else {
            clinicLocationButtonView.run {
                text = clinicName
                setOnClick {
                    onClinicClick(clinicId, subways)
                }

                setTextColor(
                    if (isHighlighted) {
                        this@ScheduleInOneClinicView.getColor(R.color.first_accent)
                    } else {
                        this@ScheduleInOneClinicView.getColor(R.color.text_gray)
                    }
                )

                setEndDrawable(
                    if (isHighlighted) {
                        this@ScheduleInOneClinicView.getDrawable(R.drawable.ic_schedule_clinic_location_orange)
                    } else {
                        this@ScheduleInOneClinicView.getDrawable(R.drawable.ic_pin_location_small)
                    }
                )
            }
        }
    }

    fun setDividerVisibility(isVisible: Boolean) {
        clinicDivider.setVisibleOrGone(isVisible)
    }

}
