/*
 * Supplies AnalysisDetailArguments on demand from the parcelable stored under _ARG_KEY in the
 * detail fragment's arguments. If the bundle or entry is missing it throws
 * IllegalArgumentException, and if the entry has another type the cast fails.
 */
package ru.syrivel.lk.analyzes.detail.di

import android.os.Parcelable
import ru.syrivel.lk.analyzes.detail.arguments.AnalysisDetailArguments
import ru.syrivel.lk.analyzes.detail.view.AnalysisDetailFragment
import unnamed.readParcelableArgument

internal class AnalysisDetailArgumentsSupplier constructor(
        private val fragment: AnalysisDetailFragment,
        private val analysisDetailFragment: AnalysisDetailFragment
) : () -> AnalysisDetailArguments {

    override fun invoke(): AnalysisDetailArguments {
        val bundle = analysisDetailFragment.arguments
        // The bundle comes from analysisDetailFragment, while fragment is what gets passed to
        // readParcelableArgument.
        val parcelable: Parcelable? = if (bundle != null) readParcelableArgument(fragment, "_ARG_KEY", bundle) else null
        return (parcelable ?: throw IllegalArgumentException("${AnalysisDetailArguments::class.java.name} not found in bundle")) as AnalysisDetailArguments
    }
}
