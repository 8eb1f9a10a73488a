package unnamed

import android.content.Context
import java.time.LocalDateTime
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.recall.view.adapter.delegates.RecallOnSitesCardDelegate

class RecallListAdapter : ItemsAdapter {
    /**
     * A plain list that diffs with ItemDiffCallback and has no paging cells.
     */
    constructor(clickListener: ValueFunction<RecallInfo, *>) : super(ItemDiffCallback()) {
        addDelegate(SingleHeaderDelegate())
        addDelegate(HeaderWithSubheaderDelegate())
        addDelegate(RecallOnSitesCardDelegate(clickListener))
        addDelegate(SuccessSurveyBonusDelegate())
        addDelegate(SuccessSurveyHeaderCellDelegate())
    }

    /**
     * Paged variant. refresh retries from the zero-data cell, and loadMore retries after a
     * next-page error.
     */
    constructor(
        refresh: ResultSupplier<*>,
        loadMore: ResultSupplier<*>,
        clickListener: ValueFunction<RecallInfo, *>,
        mapper: BinaryTransform<LocalDateTime, Context, String>
    ) : super(DiffPayloadFunction(0)) {
        delegatesManager.apply {
            addDelegate(NextPageProgressDelegate())
            addDelegate(SpacerDelegate())
            addDelegate(
                ZeroDataCell3(
                    noFillParent = false,
                    refreshSupplier = refresh
                )
            )
            addDelegate(AnalyzesListAdapter2(clickListener, mapper))
            addDelegate(LoadingCell(false))
            addDelegate(NextPageErrorCellDelegate(loadMore))
        }
    }
}
