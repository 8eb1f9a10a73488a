package ru.syrivel.lk.vaccinations.search.view;

import android.view.View;

import ru.syrivel.lk.common.sharing.view.SharingObjectFragment;

import unnamed.Function2;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.Unit;
import unnamed.VaccinationItem;
import unnamed.VaccinationSearchItem;

/**
 * A bound reference to onVaccinationDotsClick(int, View). The first argument is the adapter
 * position and the second is the clicked view passed to the sharing menu.
 */
public final class VaccinationDotsClickFunction extends FunctionReference implements Function2 {

    public VaccinationDotsClickFunction(Object vaccinationsFragment) {
        super(2, vaccinationsFragment, VaccinationsSearchFragment.class,
            "onVaccinationDotsClick", "onVaccinationDotsClick(ILandroid/view/View;)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int p1Int = ((Number) p1).intValue();
        View p2View = (View) p2;
        Intrinsics.KrVi8uP63AVi8CQ3LVwuPLgtht(p2View, "p1");
        VaccinationsSearchFragment fragment = (VaccinationsSearchFragment) this.receiver;
        int stable = VaccinationsSearchFragment.stable;
        VaccinationSearchItem item = fragment.getAdapter().items.getItem(p1Int);
        // Only VaccinationItem rows open a sharing menu. Any other item kind at that position is
        // ignored without error.
        VaccinationItem vaccinationItem = item instanceof VaccinationItem ? (VaccinationItem) item : null;
        if (vaccinationItem != null) {
            // mask 4: the last argument falls back to its default value
            SharingObjectFragment.showSharingMenu$default(fragment, vaccinationItem.getVaccination(),
                p2View, null, 4, null);
        }
        return Unit.INSTANCE;
    }
}
