/*
 * Supplies the pediatrics checkup detail arguments on demand. Each currentValue call reads the
 * parcelable under _ARG_KEY from owner's arguments, using fragment for the lookup. It throws
 * IllegalArgumentException when the bundle or the entry is absent.
 */
package ru.syrivel.lk.pediatrics.checkup.detail.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.pediatrics.checkup.detail.view.PediatricsCheckupDetailInfoArguments
import ru.syrivel.lk.pediatrics.checkup.detail.view.PediatricsCheckupDetailInfoFragment
import unnamed.ResultSupplier
import unnamed.TokenRetriever

class PediatricsCheckupDetailInfoArgumentsGetter(
    private val fragment: Fragment,
    private val owner: PediatricsCheckupDetailInfoFragment
) : ResultSupplier<Any?> {

    /**
     * Nothing is cached, and no cast is applied, so callers receive the stored object typed as
     * Any?.
     */
    override fun currentValue(): Any? {
        return owner.arguments?.let { TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException(PediatricsCheckupDetailInfoArguments::class.java.name + " not found in bundle")
    }
}
