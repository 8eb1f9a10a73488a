/*
 * Turns a click on an analysis row's dots into a sharing popup. invoke receives the adapter
 * position and the clicked view, then looks the item up in the search fragment's view-model spec.
 * Only when that item is an AnalyzesListCell does it open a sharing popup anchored to the view for
 * that cell's id.
 */
package ru.syrivel.lk.analyzes.search.view;

import android.view.View;

import ru.syrivel.lk.common.sharing.view.SharingObjectFragment;

import unnamed.AnalyzesListCell;
import kotlin.jvm.functions.Function2;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import kotlin.Unit;

/**
 * Обработчик нажатия на "три точки" анализа
 */
public final class AnalysisDotsClickFunction extends FunctionReference implements Function2 {

    public AnalysisDotsClickFunction(final Object p0) {
        super(2, p0, AnalyzesSearchFragment.class, "onAnalysisDotsClick", "onAnalysisDotsClick(ILandroid/view/View;)V", 0);
    }

    @Override
    public Object invoke(final Object p0, final Object p1) {
        // The position arrives boxed, so it is unboxed through Number.
        int position = ((Number) p0).intValue();
        View view = (View) p1;
        Intrinsics.checkNotNullParameter(view, "p1");

        AnalyzesSearchFragment fragment = (AnalyzesSearchFragment) this.receiver;
        Object searchItem = fragment.getViewModel().getSpec().getItem(position);
        // Any other item type, or null, yields null, so the click does nothing.
        AnalyzesListCell analysisItem = searchItem instanceof AnalyzesListCell ? (AnalyzesListCell) searchItem : null;
        if (analysisItem != null) {
            fragment.displaySharingPopup(analysisItem.getId(), view, "");
        }
        return Unit.INSTANCE;
    }
}
