package ru.syrivel.lk.examinations.detail.view;

import ru.syrivel.lk.common.medicalinfo.view.BaseMedicalInfoFragment;

import unnamed.ActionsHolder;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.SnackbarEvent;
import unnamed.SubheaderCell;
import unnamed.Unit;

/**
 * Shows a subheader cell's title and text in a snackbar on the fragment given at construction.
 */
public final class SubheaderCellBinder extends Lambda implements Function1 {
    public final ExaminationDetailFragment fragment;

    public SubheaderCellBinder(ExaminationDetailFragment $receiver) {
        super(1);
        this.fragment = $receiver;
    }

    @Override
    public Object invoke(Object obj) {
        SubheaderCell subheaderCell = (SubheaderCell) obj;
        // A null cell is rejected before its title or text is read.
        Intrinsics.checkNotNullParameter(subheaderCell, "subheaderCell");
        String title = subheaderCell.title;
        String text = subheaderCell.text;
        // Every cell reuses the one shared ActionsHolder.event; only title and text vary.
        SnackbarEvent event = ActionsHolder.event;
        BaseMedicalInfoFragment medicalInfoFragment = this.fragment;
        medicalInfoFragment.showSnackbar(event, title, text);
        return Unit.INSTANCE;
    }
}
