package ru.syrivel.lk.analyzes.search.view

import android.content.Context
import android.view.View
import java.time.LocalDateTime
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import unnamed.AnalyzesListAdapter2
import unnamed.BinaryTransform
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.NextPageProgressDelegate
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
     * A row's click and its dots button go to clickListener and dotsListener.
     */
    constructor(
        refresh: () -> Unit,
        loadMore: () -> Unit,
        clickListener: (Int) -> Unit,
        dotsListener: (Int, View) -> Unit
    ) : super(ItemDiffCallback()) {
        delegatesManager.apply {
            addDelegate(NextPageProgressDelegate())
            addDelegate(SpacerDelegate())
            addDelegate(
                ZeroDataCell3(
                    false,
                    onButtonClickListener = refresh
                )
            )
            addDelegate(AnalyzesListAdapter2(clickListener, dotsListener))
            addDelegate(LoadingCell(false))
            addDelegate(NextPageErrorCellDelegate(loadMore))
        }
    }
}
