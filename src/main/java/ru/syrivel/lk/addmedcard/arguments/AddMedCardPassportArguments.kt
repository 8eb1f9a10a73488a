/*
 * Pairs the card data with a passport file's path as one Parcelable value.
 */
package ru.syrivel.lk.addmedcard.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddMedCardPassportArguments(
    val data: AddMedCardArguments,
    val passportFilePath: String
) : Parcelable
