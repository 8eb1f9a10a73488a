/*
 * Turns a dots click on a search result row into a sharing popup: the position selects an item
 * from the fragment's view model, and only examination cells open the popup, anchored to the
 * clicked view.
 */
package ru.syrivel.lk.examinations.search.view;

import android.view.View;

import ru.syrivel.lk.common.sharing.view.SharingObjectFragment;

import kotlin.jvm.functions.Function2;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.Countable;
import unnamed.ExaminationCell;
import kotlin.Unit;

public final class ExaminationDotsClickFunction extends FunctionReference implements Function2 {
    public ExaminationDotsClickFunction(Object receiver) {
        super(2, receiver, ExaminationsSearchFragment.class, "onExaminationDotsClick", "onExaminationDotsClick(ILandroid/view/View;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int p1 = ((Number) obj).intValue();
        View p2 = (View) obj2;
        // A null view fails this check, reported under the name p1.
        Intrinsics.checkNotNullParameter(p2, "p1");
        ExaminationsSearchFragment fragment = (ExaminationsSearchFragment) this.receiver;
        // Rows that are not ExaminationCell, such as other Countable items, leave examination
        // null, so the click is ignored.
        Countable item = fragment.getViewModel().getViewModel().getItem(p1);
        ExaminationCell examination;
        if (item instanceof ExaminationCell) {
            examination = (ExaminationCell) item;
        } else {
            examination = null;
        }
        if (examination != null) {
            // The popup is anchored to the clicked view, with no query parameter.
            fragment.displaySharingPopup(ExaminationsSearchNamesKt.getId(examination), p2, "");
        }
        return Unit.INSTANCE;
    }
}
