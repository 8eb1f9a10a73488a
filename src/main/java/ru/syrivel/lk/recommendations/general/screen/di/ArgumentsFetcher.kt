/*
 * Implements ResultSupplier so the screen's arguments are resolved each time currentValue is
 * called: the bundle comes from recommendationFragment, while the separate fragment is passed to
 * TokenRetriever with the "_ARG_KEY" key.
 */
package ru.syrivel.lk.recommendations.general.screen.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationArguments
import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationFragment
import unnamed.ResultSupplier
import unnamed.TokenRetriever

/**
 * Reads [GeneralRecommendationArguments] from the fragment's arguments bundle.
 */
class ArgumentsFetcher(
    private val fragment: Fragment,
    private val recommendationFragment: GeneralRecommendationFragment
) : ResultSupplier<GeneralRecommendationArguments> {

    override fun currentValue(): GeneralRecommendationArguments {
        // If there is no bundle, or the retriever returns null, the elvis branch throws
        // IllegalArgumentException naming the arguments class, so callers never receive null.
        return recommendationFragment.arguments?.let { bundle ->
            TokenRetriever.getParcelableArgument(
                fragment,
                "_ARG_KEY",
                bundle
            ) as GeneralRecommendationArguments?
        }
            ?: throw IllegalArgumentException(GeneralRecommendationArguments::class.java.name + " not found in bundle")
    }
}
