/*
 * Gives the DI graph on-demand access to the decision detail arguments. Every currentValue call
 * repeats the lookup, so it only succeeds once the detail fragment's arguments have been set.
 */
package ru.syrivel.lk.decisions.details.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.decisions.details.arguments.DecisionDetailArguments
import ru.syrivel.lk.decisions.details.view.DecisionDetailFragment
import unnamed.ResultSupplier
import unnamed.getParcelableArgument

/**
 * Reads the [DecisionDetailArguments] stored in the detail fragment's arguments bundle.
 */
internal class DecisionArgsSupplier(
    private val fragment: Fragment,
    private val detailFragment: DecisionDetailFragment
) : ResultSupplier<DecisionDetailArguments> {

    /**
     * Throws IllegalArgumentException if the detail fragment has no bundle or the "_ARG_KEY"
     * lookup, run through the host fragment, returns null.
     */
    override fun currentValue(): DecisionDetailArguments =
        detailFragment.arguments
            ?.let { args ->
                fragment.getParcelableArgument<DecisionDetailArguments>(
                    "_ARG_KEY",
                    args
                )
            } ?: throw IllegalArgumentException(
            DecisionDetailArguments::class.java.name + " not found in bundle"
        )

}
