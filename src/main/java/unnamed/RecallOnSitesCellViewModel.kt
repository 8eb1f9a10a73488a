package unnamed

import ru.syrivel.lk.recall.view.adapter.builder.RecallOnSitesCellBuilder

class RecallOnSitesCellViewModel(statusText: StatusText, recallOnSitesCellBuilder: RecallOnSitesCellBuilder) : BaseViewModel() {

    val stateHolder = StateHolder<Pair<StatusText, List<CellItem>>>(null)

    init {
        // Cells are built once, when the view model is created.
        val list = recallOnSitesCellBuilder.buildCells(statusText)
        stateHolder.set(Pair(statusText, list))
    }
}
