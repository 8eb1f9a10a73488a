package ru.syrivel.lk.analyzes.search.view

import android.content.Context
import java.time.LocalDateTime
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import unnamed.AnalyzesListAdapter2
import unnamed.BinaryTransform
import unnamed.DiffPayloadFunction
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.NextPageProgressDelegate
import unnamed.RecallInfo
import unnamed.ResultSupplier
import unnamed.SpacerDelegate
import unnamed.ValueFunction
import unnamed.ZeroDataCell3

/**
 * The analyzes search list (moved out of unnamed.RecallListAdapter, its paged constructor; the
 * recall screen's constructor stays there).
 */
class AnalyzesSearchAdapter : ItemsAdapter {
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
