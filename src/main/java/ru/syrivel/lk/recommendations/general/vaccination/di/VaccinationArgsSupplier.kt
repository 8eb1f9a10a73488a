/*
 * Supplies the general recommendation arguments to the vaccination screen's dependencies. It reads
 * them from a fragment's argument bundle under the key "_ARG_KEY". A missing bundle or a missing
 * value ends in IllegalArgumentException instead of a null result.
 */
package ru.syrivel.lk.recommendations.general.vaccination.di

import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationArguments
import ru.syrivel.lk.recommendations.general.vaccination.view.GeneralRecommendationVaccinationFragment

import unnamed.getParcelableArgument

class VaccinationArgsSupplier(
    private val fragment: GeneralRecommendationVaccinationFragment,
    private val vaccinationFragment: GeneralRecommendationVaccinationFragment
) : () -> GeneralRecommendationArguments {
    override fun invoke(): GeneralRecommendationArguments {
        // The bundle is taken from vaccinationFragment, while the parcelable lookup is called on
        // fragment with that bundle passed explicitly.
        return vaccinationFragment.arguments?.let { bundle ->
            fragment.getParcelableArgument<GeneralRecommendationArguments>(
                "_ARG_KEY",
                bundle
            )
        }
            ?: throw IllegalArgumentException("${GeneralRecommendationArguments::class.java.name} not found in bundle")
    }
}
