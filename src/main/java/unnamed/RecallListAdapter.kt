package unnamed

import ru.syrivel.lk.recall.view.adapter.delegates.RecallOnSitesCardDelegate

class RecallListAdapter : ItemsAdapter {
    /**
     * The recall screen's list (its site cards pass their URL); diffs with ItemDiffCallback. The paged
     * analyzes search list stands in ru.syrivel.lk.analyzes.search.view.AnalyzesSearchAdapter.
     */
    constructor(clickListener: (String) -> Unit) : super(ItemDiffCallback()) {
        addDelegate(SingleHeaderDelegate())
        addDelegate(HeaderWithSubheaderDelegate())
        addDelegate(RecallOnSitesCardDelegate(clickListener))
        addDelegate(SuccessSurveyBonusDelegate())
        addDelegate(SuccessSurveyHeaderCellDelegate())
    }

}
