/*
 * Supplies the loyalty program arguments. currentValue takes the Bundle from loyaltyFragment and
 * looks up "_ARG_KEY" through TokenRetriever, passing the other constructor fragment. It throws
 * IllegalArgumentException instead of returning null when the bundle is absent or the lookup gives
 * null.
 */
package ru.syrivel.lk.loyaltyprogram.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.loyaltyprogram.arguments.LoyaltyProgramArguments
import ru.syrivel.lk.loyaltyprogram.view.LoyaltyProgramFragment
import unnamed.ResultSupplier
import unnamed.TokenRetriever

class ProvideLoyaltyProgramArgsLambda(
    fragment: LoyaltyProgramFragment,
    private val loyaltyFragment: LoyaltyProgramFragment
) : ResultSupplier<Any?> {
    private val fragment: Fragment = fragment

    override fun currentValue(): Any? {
        val arguments = loyaltyFragment.arguments
        val parcelable = if (arguments != null) {
            TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", arguments)
        } else {
            null
        }
        return parcelable
            ?: throw IllegalArgumentException(LoyaltyProgramArguments::class.java.name + " not found in bundle")
    }
}
