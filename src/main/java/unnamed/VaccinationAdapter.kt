package unnamed

import ru.syrivel.lk.recommendations.vaccination.screen.view.delegate.SeasonalVaccinationCellDelegate

/**
 * The vaccination screen's list (VaccinationScreenCellsBuilder's cells): the seasonal vaccination
 * cards, whose button books or calls, the loading cell and the zero-data cell, whose button reloads.
 */
class VaccinationAdapter(
    onRetryClick: () -> Unit,
    onBookingClick: (VaccinationData.Booking) -> Unit,
    onCallClick: (String) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        delegatesManager.addDelegate(SeasonalVaccinationCellDelegate(onBookingClick, onCallClick))
        delegatesManager.addDelegate(LoadingCell(true))
        delegatesManager.addDelegate(ZeroDataCell3(onButtonClickListener = onRetryClick))
    }

    fun submitList(list: List<Countable>) {
        items = list
    }
}
