/*
 * Parcelable appointment-type description where only label is required; the nested modal and
 * discount info are parcelled along with it.
 */
package ru.syrivel.lk.domain.appointments.scheduled.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo

@Parcelize
data class AppointmentTypeMetadata(
    val type: String?,
    val label: String,
    val description: String?,
    val modal: Modal?,
    val discountInfo: AppointmentDiscountInfo?
) : Parcelable {

    /**
     * Modal content; unlike most outer fields, all three strings are non-null.
     */
    @Parcelize
    class Modal(
        val title: String,
        val description: String,
        val buttonText: String
    ) : Parcelable
}
