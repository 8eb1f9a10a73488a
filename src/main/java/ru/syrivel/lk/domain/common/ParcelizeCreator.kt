package ru.syrivel.lk.domain.common

import android.os.Parcelable

/**
 * The CREATOR of a @Parcelize class. The plugin adds that field only in bytecode, so Kotlin source
 * can't name `T.CREATOR` directly.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelizeCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
