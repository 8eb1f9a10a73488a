/*
 * Builds a list adapter whose two delegates are registered at construction: a header delegate, and
 * a doctor-cell delegate that receives all six callbacks. The same callbacks are also kept as
 * public properties.
 */
package unnamed

import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType
import ru.syrivel.lk.recommendations.general.screen.model.GeneralRecommendationBookingType
import ru.syrivel.lk.recommendations.general.screen.view.adapter.delegates.GeneralRecommendationDoctorCellDelegate

internal class GeneralRecommendationsAdapter(
    onBookingSlotClick: () -> Unit,
    onSlotSelected: () -> Unit,
    onRetryClick: () -> Unit,
    onBookingTypeClick: (GeneralRecommendationBookingType?) -> Unit,
    onQueryChanged: (String) -> Unit,
    onTestTypeClick: (GeneralRecommendationTestType?) -> Unit,
) : ItemsAdapter(ItemDiffCallback()) {
    val onBookingTypeClick = onBookingTypeClick
    val onBookingSlotClick = onBookingSlotClick
    val onQueryChanged = onQueryChanged
    val onSlotSelected = onSlotSelected
    val onTestTypeClick = onTestTypeClick
    val onRetryClick = onRetryClick

    init {
        delegatesManager.addDelegate(RecommendationHeaderDelegate())
        // The cell delegate's parameter names differ from the adapter's: onSlotSelected feeds
        // onDetailsClick, onBookingSlotClick feeds onPricesClick, onRetryClick feeds
        // onVaccinationClick and onQueryChanged feeds onLinkClick; only onBookingTypeClick and
        // onTestTypeClick keep their names.
        delegatesManager.addDelegate(
            GeneralRecommendationDoctorCellDelegate(
                onDetailsClick = onSlotSelected,
                onPricesClick = onBookingSlotClick,
                onVaccinationClick = onRetryClick,
                onBookingTypeClick = onBookingTypeClick,
                onLinkClick = onQueryChanged,
                onTestTypeClick = onTestTypeClick
            )
        )
    }
}
