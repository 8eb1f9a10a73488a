/*
 * Wraps reading the growth-detail fragment's parcelable argument in a zero-argument function.
 */
package ru.syrivel.lk.pediatrics.growth.detail.di

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailFragment
import unnamed.getParcelableArgument

class GetNullableArgsLambda(private val fragment: Fragment, private val it: PediatricsGrowthDetailFragment) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        // Returns null when the fragment has no arguments bundle; otherwise reads key "_ARG_KEY"
        // from that bundle.
        return it.arguments?.let { fragment.getParcelableArgument("_ARG_KEY", it) }
    }
}
