/*
 * Supplies the payments list argument on demand: each currentValue call reads listFragment's
 * arguments bundle and passes it, together with fragment and the key "_ARG_KEY", to
 * TokenRetriever.getParcelableArgument.
 */
package ru.syrivel.lk.payments.list.di

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.syrivel.lk.payments.list.view.PaymentsListFragment
import unnamed.ResultSupplier
import unnamed.TokenRetriever

class ArgumentsBundleProvider(
    fragment: PaymentsListFragment,
    private val listFragment: PaymentsListFragment
) : ResultSupplier<Any?> {
    private val fragment: Fragment = fragment

    override fun currentValue(): Any? {
        val bundle: Bundle? = listFragment.arguments
        // Returns null without that call when listFragment has no arguments bundle.
        return bundle?.let { TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", it) }
    }
}
