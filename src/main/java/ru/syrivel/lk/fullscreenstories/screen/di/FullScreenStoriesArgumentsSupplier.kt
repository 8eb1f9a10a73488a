/*
 * Supplies the screen's arguments by reading the parcelable stored under "_ARG_KEY" in the stories
 * fragment's arguments bundle, looked up through TokenRetriever.
 */
package ru.syrivel.lk.fullscreenstories.screen.di

import androidx.fragment.app.Fragment

import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment

import unnamed.ResultSupplier
import unnamed.TokenRetriever

class FullScreenStoriesArgumentsSupplier(
    private val fragment: Fragment,
    private val storiesFragment: FullScreenStoriesFragment
) : ResultSupplier<Any> {
    override fun currentValue(): Any {
            val bundle = storiesFragment.arguments
            // A missing bundle and a missing key both end as null, so either case fails at
            // requireNotNull with an IllegalArgumentException naming FullScreenStoriesArguments.
            val parcelable = if (bundle != null) {
                TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", bundle)
            } else {
                null
            }
            return requireNotNull(parcelable) {
                FullScreenStoriesArguments::class.java.name + " not found in bundle"
            }
        }
}
