/*
 * Returns the parcelable stored under "_ARG_KEY" in argumentsFragment's bundle, read through
 * TokenRetriever with fragment passed in. A missing bundle or a missing value throws
 * IllegalArgumentException naming TelemedRoomArguments instead of returning null.
 */
package ru.syrivel.lk.telemed.room.view

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.telemed.room.view.args.TelemedRoomArguments

import unnamed.TokenRetriever

class TelemedRoomFragmentSpecialInlinedArguments1(
    private val fragment: Fragment,
    private val argumentsFragment: Fragment
): () -> Any {

    override fun invoke(): Any {
        val value: Parcelable?
        val b = argumentsFragment.arguments
        value = if (b != null) {
            TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", b)
        } else {
            null
        }
        if (value == null) {
            throw IllegalArgumentException(TelemedRoomArguments::class
                .java.name + " not found in bundle")
        }
        return value
    }
}
