/*
 * Supplies the FAQ screen's parcelable argument from faqFragment's arguments bundle, looked up
 * under "_ARG_KEY" with fragment passed along. When the bundle is absent or the lookup yields
 * null, it throws IllegalArgumentException instead of returning.
 */
package ru.syrivel.lk.faq.sections.di

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.faq.sections.arguments.FaqArguments
import ru.syrivel.lk.faq.sections.view.FaqFragment

import unnamed.getParcelableArgument

internal class FaqArgumentsGetter(private val fragment: Fragment,
                                  private val faqFragment: FaqFragment) : () -> Parcelable {
    override operator fun invoke(): Parcelable {
        return faqFragment.arguments?.let { bundle ->
            getParcelableArgument<Parcelable>(fragment, "_ARG_KEY", bundle)
        } ?: throw IllegalArgumentException(FaqArguments::class.java.name + " not found in bundle")
    }
}
