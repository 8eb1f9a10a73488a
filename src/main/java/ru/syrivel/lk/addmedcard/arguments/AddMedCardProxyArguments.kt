package ru.syrivel.lk.addmedcard.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Passport fields plus a selfie path; both files must still exist when read.
 */
@Parcelize
data class AddMedCardProxyArguments(
    val data: AddMedCardArguments,
    val passportFilePath: String,
    val selfieFilePath: String,
) : Parcelable {
    /** The proxy step's name for the card's data. */
    val arguments: AddMedCardArguments get() = data
}
