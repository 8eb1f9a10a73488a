/*
 * Supplies the InstructionsArguments stored in the dialog fragment's arguments bundle under
 * "_ARG_KEY", reading them through TokenRetriever anew on each currentValue call.
 */
package ru.syrivel.lk.common.instructiotions.bloks.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsArguments
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsDialogFragment
import unnamed.ResultSupplier
import unnamed.TokenRetriever

class ProvideInstructionsArgumentsGetArgs(
    fragment: InstructionsDialogFragment,
    val dialogFragment: InstructionsDialogFragment
) : ResultSupplier<InstructionsArguments> {
    val fragment: Fragment = fragment

    /**
     * Throws IllegalArgumentException when the dialog has no arguments bundle or the lookup
     * returns null, so it should only be called after the arguments are set.
     */
    override fun currentValue(): InstructionsArguments {
        return dialogFragment.arguments?.let { TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", it) as InstructionsArguments? }
            ?: throw IllegalArgumentException("${InstructionsArguments::class.java.name} not found in bundle")
    }
}
