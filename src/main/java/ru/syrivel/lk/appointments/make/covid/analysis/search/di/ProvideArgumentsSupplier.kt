/*
 * Supplies on demand the parcelable arguments stored in the search fragment's bundle, and throws
 * when they are absent instead of returning null.
 */
package ru.syrivel.lk.appointments.make.covid.analysis.search.di

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.appointments.make.covid.analysis.search.view.SearchCovidAnalysisFragment
import ru.syrivel.lk.appointments.make.covid.common.search.arguments.CommonSearchCovidServiceArguments

import unnamed.TokenRetriever

class ProvideArgumentsSupplier(fragment: SearchCovidAnalysisFragment, private val searchFragment: SearchCovidAnalysisFragment) : () -> Parcelable {
    private val fragment: Fragment = fragment

    /**
     * A missing bundle and a null result from getParcelableArgument under "_ARG_KEY" both end in
     * IllegalArgumentException.
     */
    override fun invoke(): Parcelable {
        val args =
            searchFragment.arguments?.let { TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", it) }
        return args ?: throw IllegalArgumentException("${CommonSearchCovidServiceArguments::class.java.name} not found in bundle")
    }
}
