/*
 * Holds one fixed state that pairs the given status text with the cell list built from it once.
 */
package unnamed

import ru.syrivel.lk.recall.view.adapter.builder.RecallOnSitesCellBuilder

class RecallOnSitesCellViewModel(statusText: StatusText, recallOnSitesCellBuilder: RecallOnSitesCellBuilder) : BaseViewModel() {

    val stateHolder = StateHolder<Pair<StatusText, List<Countable>>>(null)

    init {
        val list = recallOnSitesCellBuilder.build(statusText)
        stateHolder.set(Pair(statusText, list))
    }
}
