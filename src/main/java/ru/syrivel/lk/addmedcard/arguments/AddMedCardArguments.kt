/*
 * Holds contact details, an ehrId and a child's full name and birthday as one value.
 */
package ru.syrivel.lk.addmedcard.arguments

import android.os.Parcelable
import renrerel.kotlin.datetime.model.DateModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddMedCardArguments(
    val fullName: String,
    val ehrId: Long,
    val phone: String,
    val email: String,
    val childSurname: String,
    val childName: String,
    val childPatronymic: String,
    val childBirthday: DateModel,
) : Parcelable
