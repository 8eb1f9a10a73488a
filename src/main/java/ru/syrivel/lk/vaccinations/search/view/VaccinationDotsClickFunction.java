/*
 * Two-argument function reference bound to a VaccinationsSearchFragment, handling a click on a
 * row's dots control: it looks up the item at the given position in the view model's primary
 * delegate and, when that item is a VaccinationCell, opens the sharing popup anchored to the
 * clicked view.
 */
package ru.syrivel.lk.vaccinations.search.view;

import android.view.View;

import ru.syrivel.lk.common.sharing.view.SharingObjectFragment;

import kotlin.jvm.functions.Function2;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import kotlin.Unit;
import unnamed.Countable;
import unnamed.VaccinationCell;

public final class VaccinationDotsClickFunction extends FunctionReference implements Function2 {

    public VaccinationDotsClickFunction(Object vaccinationsFragment) {
        super(2, vaccinationsFragment, VaccinationsSearchFragment.class,
            "onVaccinationDotsClick", "onVaccinationDotsClick(ILandroid/view/View;)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int p1Int = ((Number) p1).intValue();
        View p2View = (View) p2;
        // A null view fails here before any lookup.
        Intrinsics.checkNotNullParameter(p2View, "p1");
        VaccinationsSearchFragment fragment = (VaccinationsSearchFragment) this.receiver;
        Countable item = fragment.getViewModel().getPrimaryDelegate().getItem(p1Int);
        // Any other item type, or a null item, becomes null, so the click does nothing.
        VaccinationCell vaccinationItem = item instanceof VaccinationCell ? (VaccinationCell) item : null;
        if (vaccinationItem != null) {
            // No query parameter goes with the shared vaccination.
            fragment.displaySharingPopup(String.valueOf(vaccinationItem.provideValue()),
                p2View, "");
        }
        return Unit.INSTANCE;
    }
}
