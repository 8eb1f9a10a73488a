/*
 * Carries one appointment type's metadata to the info modal as Parcelable arguments; @Parcelize
 * generates the parcel code.
 */
package ru.syrivel.lk.appointments.make.appointmentType.choose.view.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata

@Parcelize
class ChooseAppointmentTypeInfoModalArguments(
    val appointmentType: AppointmentTypeMetadata
) : Parcelable
