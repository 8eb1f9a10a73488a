/*
 * Implements ResultSupplier so the vaccination detail arguments can be requested on demand;
 * currentValue never returns null and throws IllegalArgumentException instead.
 */
package ru.syrivel.lk.vaccinations.details.di

import ru.syrivel.lk.vaccinations.details.arguments.VaccinationDetailArguments
import ru.syrivel.lk.vaccinations.details.view.VaccinationDetailFragment

import unnamed.ResultSupplier
import unnamed.TokenRetriever

/**
 * The bundle is read from detailFragment, while fragment is passed to TokenRetriever; a missing
 * bundle and a null result both end in the exception.
 */
class VaccinationArgsSupplier(
    private val fragment: VaccinationDetailFragment,
    private val detailFragment: VaccinationDetailFragment
) : ResultSupplier<VaccinationDetailArguments> {

    // Reads the screen arguments stored under "_ARG_KEY" in the fragment's bundle
    override fun currentValue() =
        detailFragment.arguments
            ?.let { TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", it) as VaccinationDetailArguments? }
            ?: throw IllegalArgumentException("${VaccinationDetailArguments::class.java.name} not found in bundle")
}
