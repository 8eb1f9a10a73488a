package unnamed

import androidx.lifecycle.LiveData

/**
 * The paged schedule view model's members (ScheduleViewModel). ReferralsListViewModel's
 * PagingViewModel is another type of the same lost name.
 */
interface SchedulePagingViewModel {
    val discountCardsData: LiveData<List<Countable>?>
    val selectedTabData: LiveData<SummaryItemKind>
    fun onStartLoading()
    fun onRefreshClicked()
    fun onPause()
    fun resetSelectedTab()
}
