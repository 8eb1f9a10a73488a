package unnamed

import androidx.lifecycle.LiveData

/**
 * What a paged search screen reads from its delegate: the query input, the loaded results and
 * the loading state, plus the paging and retry calls.
 */
interface PagedSearchContract {

    val schedule: LiveData<Unit?>

    val loadingState: LiveData<SummaryItemKind>

    val doctorIds: StateHolder3<String>

    val result: LiveData<List<Countable>>

    fun loadMore()

    fun refresh()

    fun retry()

    fun onCleared()
}
