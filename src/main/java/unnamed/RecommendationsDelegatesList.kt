/*
 * Adapter for the recommendations list. The primary constructor registers four cell delegates,
 * each bound to its own click handler, and the secondary constructor wraps plain Kotlin lambdas
 * into ValueFunction objects through valueFunction. submitList casts the untyped list and assigns
 * it to the inherited items.
 */
package unnamed

import ru.syrivel.lk.domain.recommendations.common.model.GeneralRecommendationTargetGroup
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis
import ru.syrivel.lk.recommendations.screen.view.delegate.PotentialDiagnosisCardCellDelegate
import ru.syrivel.lk.recommendations.screen.view.delegate.GeneralRecommendationsBannerCellDelegate

class RecommendationsDelegatesList(
    onHintClick: ValueFunction<PotentialDiagnosis, Unit>,
    onCardClick: ValueFunction<PotentialDiagnosis, Unit>,
    onItemClick: ValueFunction<GeneralRecommendationTargetGroup, Unit>,
    personalBannerAction: () -> Unit,
    vaccinationBannerAction: () -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    /**
     * Registration happens during construction, so all four delegates exist before submitList can
     * be called.
     */
    init {
        // The card delegate takes two handlers, so hint taps and card taps reach separate
        // callbacks.
        delegatesManager.addDelegate(PotentialDiagnosisCardCellDelegate(
            onHintClick = onHintClick,
            onCardClick = onCardClick
        ))

        delegatesManager.addDelegate(GeneralRecommendationsBannerCellDelegate(onItemClick))
        delegatesManager.addDelegate(PersonalRecommendationsBannerDelegate(personalBannerAction))
        delegatesManager.addDelegate(VaccinationBannerItem2(vaccinationBannerAction))
    }

    /**
     * The recommendations screen's form: its click handlers as functions (the diagnosis card, its
     * hint, a general recommendation group, the personal and the vaccination banners).
     */
    constructor(
        diagnosis: (PotentialDiagnosis) -> Unit,
        endometriosis: (PotentialDiagnosis) -> Unit,
        generalRecommendation: (GeneralRecommendationTargetGroup) -> Unit,
        personalRecommendation: () -> Unit,
        vaccination: () -> Unit
    ) : this(
        onHintClick = valueFunction(endometriosis),
        onCardClick = valueFunction(diagnosis),
        onItemClick = valueFunction(generalRecommendation),
        personalBannerAction = personalRecommendation,
        vaccinationBannerAction = vaccination
    )

    /** The view model's list (List<Any>): its items are all cells (Countable). */
    @Suppress("UNCHECKED_CAST")
    fun submitList(list: List<Any>) {
        // The cast is unchecked because of generic erasure, so a non-Countable element fails only
        // later, when it is read as Countable.
        items = list as List<Countable>
    }
}

/**
 * Adapts a one-argument lambda to ValueFunction by forwarding invoke to it; the result is Unit
 * because block returns Unit.
 */
private fun <T> valueFunction(block: (T) -> Unit) = object : ValueFunction<T, Unit> {
    override fun invoke(p1: T) = block(p1)
}
