/*
 * Supplies the wrong-description arguments by passing the fragment, the key "_ARG_KEY" and the
 * target fragment's bundle to TokenRetriever, and fails when nothing comes back.
 */
package ru.syrivel.lk.statecontrol.statewrongdecription.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.statecontrol.statewrongdecription.arguments.StateWrongDescriptionArguments
import ru.syrivel.lk.statecontrol.statewrongdecription.view.StateWrongDescriptionFragment
import unnamed.ResultSupplier
import unnamed.TokenRetriever

class StateWrongReasonArgsFunction(
        fragment: StateWrongDescriptionFragment,
        private val targetFragment: StateWrongDescriptionFragment
) : ResultSupplier<Any?> {

    private val fragment: Fragment = fragment

    /**
     * A missing bundle or a null lookup result both end in IllegalArgumentException naming
     * StateWrongDescriptionArguments.
     */
    override fun currentValue(): Any? =
            targetFragment.arguments?.let { TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", it) }
                    ?: throw IllegalArgumentException("${StateWrongDescriptionArguments::class.java.name} not found in bundle")
}
