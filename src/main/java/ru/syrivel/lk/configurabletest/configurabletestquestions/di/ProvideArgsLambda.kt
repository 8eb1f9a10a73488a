/*
 * Supplies the ConfigurableTestQuestionsArguments parcelable stored under "_ARG_KEY" in the
 * questions fragment's arguments bundle, and throws IllegalArgumentException when either the
 * bundle or the value is absent.
 */
package ru.syrivel.lk.configurabletest.configurabletestquestions.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.configurabletest.configurabletestquestions.arguments.ConfigurableTestQuestionsArguments
import ru.syrivel.lk.configurabletest.configurabletestquestions.view.ConfigurableTestQuestionsFragment
import unnamed.ResultSupplier
import unnamed.getParcelableArgument

class ProvideArgsLambda(
    fragment: ConfigurableTestQuestionsFragment,
    val configurableFragment: ConfigurableTestQuestionsFragment,
) : ResultSupplier<ConfigurableTestQuestionsArguments> {

    /**
     * The same fragment as the constructor parameter, held as a plain Fragment and used as the
     * receiver of getParcelableArgument.
     */
    val fragment: Fragment = fragment

    /**
     * Never returns null: callers get the arguments or an exception naming the expected class.
     */
    override fun currentValue(): ConfigurableTestQuestionsArguments {
        // No arguments bundle means no parcelable either
        return configurableFragment.arguments?.let {
            fragment.getParcelableArgument<ConfigurableTestQuestionsArguments>(
                "_ARG_KEY",
                it
            )
        }
                ?: throw IllegalArgumentException("${ConfigurableTestQuestionsArguments::class.java.name} not found in bundle")
    }

}
