package unnamed

import androidx.lifecycle.LiveData

class ScheduleViewModel2(
    private val sessionService: SessionService,
    private val source: Router,
    private val spec: ErrorsHandler,
) : BaseViewModel(), Router by source, ErrorsHandler by spec {

    override val schedule: LiveData<List<CellItem>>
        get() = spec.itemsLiveData

    /**
     * Delegation does not forward this call, so each delegate is cleared before the base class.
     */
    override fun onCleared() {
        spec.onCleared()
        source.onCleared()
        super.onCleared()
    }
}
