package ru.syrivel.lk.examinations.search.view;

import android.view.View;

import ru.syrivel.lk.common.sharing.view.SharingObjectFragment;

import unnamed.Function2;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.ListItem;
import unnamed.SharingExamination;
import unnamed.Unit;

public final class ExaminationDotsClickFunction extends FunctionReference implements Function2 {
    public ExaminationDotsClickFunction(Object receiver) {
        super(2, receiver, ExaminationsSearchFragment.class, "onExaminationDotsClick", "onExaminationDotsClick(ILandroid/view/View;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // p1 is an index into the adapter's items and p2 is the clicked view, passed on to the
        // sharing menu.
        int p1 = ((Number) obj).intValue();
        View p2 = (View) obj2;
        Intrinsics.checkNotNullParameter(p2, "p1");
        ExaminationsSearchFragment fragment = (ExaminationsSearchFragment) this.receiver;
        ListItem item = fragment.getAdapter().items.getItem(p1);
        SharingExamination examination;
        // Items that are not SharingExamination open no menu and are silently ignored.
        if (item instanceof SharingExamination) {
            examination = (SharingExamination) item;
        } else {
            examination = null;
        }
        if (examination != null) {
            // Mask 4 lets the third argument, passed as null, take its default.
            SharingObjectFragment.showSharingMenu$default(fragment, examination.getSharingObject(), p2, null, 4, null);
        }
        return Unit.INSTANCE;
    }
}
