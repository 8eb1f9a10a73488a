/*
 * Parcelable launch arguments carrying a numeric code and a title.
 */
package ru.syrivel.lk.faq.start.arguments

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class FaqStartArguments(
    val code: Int,
    val title: String,
) : Parcelable
