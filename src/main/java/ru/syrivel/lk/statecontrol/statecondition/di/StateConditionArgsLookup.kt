/*
 * Fetches the screen's Parcelable arguments from a fragment's argument bundle and throws when they
 * are absent. The bundle is taken from stateFragment, while fragment is passed to TokenRetriever
 * along with the fixed key.
 */
package ru.syrivel.lk.statecontrol.statecondition.di

import android.os.Parcelable
import ru.syrivel.lk.statecontrol.statecondition.arguments.StateConditionArguments
import ru.syrivel.lk.statecontrol.statecondition.view.StateConditionFragment
import unnamed.ResultSupplier
import unnamed.TokenRetriever

class StateConditionArgsLookup(

    private val fragment        : StateConditionFragment,
    private val stateFragment   : StateConditionFragment

) : ResultSupplier<Parcelable> {

    override fun currentValue(): Parcelable {

        val bundle = stateFragment.arguments

        val argument: Parcelable? = if (bundle != null) {
            TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", bundle)
        } else {
            null
        }

        // Both a null bundle and a missing entry end here, so callers never receive null.
        if (argument == null) throw IllegalArgumentException("${StateConditionArguments::class.java.name} not found in bundle")

        return argument

    }

}
