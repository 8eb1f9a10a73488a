/*
 * A function object that reads a Parcelable stored under "_ARG_KEY" in a fragment's arguments
 * bundle.
 */
package ru.syrivel.lk.faq.start.di

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.faq.start.arguments.FaqStartArguments
import ru.syrivel.lk.faq.start.view.FaqStartFragment

import unnamed.getParcelableArgument

/**
 * Reads the [FaqStartArguments] passed to the fragment; fails if they are missing.
 */
class ProvideFaqArgumentsGetArgs(
    fragment: FaqStartFragment,
    private val argumentsFragment: FaqStartFragment,
) : () -> Parcelable {
    private val fragment: Fragment = fragment

    override fun invoke(): Parcelable {
        // The bundle comes from argumentsFragment, while the other fragment is what gets passed to
        // the lookup helper.
        val bundle = argumentsFragment.arguments
        val parcelable = if (bundle != null) {
            getParcelableArgument<Parcelable>(fragment, "_ARG_KEY", bundle)
        } else {
            null
        }
        // A null bundle or a missing entry both end in an IllegalArgumentException. The result is
        // typed only as Parcelable.
        return requireNotNull(parcelable) { "${FaqStartArguments::class.java.name} not found in bundle" }
    }
}
