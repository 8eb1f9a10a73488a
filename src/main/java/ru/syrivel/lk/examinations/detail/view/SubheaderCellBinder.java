package ru.syrivel.lk.examinations.detail.view;

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;

import unnamed.AnalyticsEvent;
import kotlin.jvm.functions.Function1;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MedicalInfoPropertyCell;
import kotlin.Unit;

/**
 * Opens a text cell's title and text full screen from the fragment given at construction.
 */
public final class SubheaderCellBinder extends Lambda implements Function1 {
    public final ExaminationDetailFragment fragment;

    public SubheaderCellBinder(ExaminationDetailFragment $receiver) {
        super(1);
        this.fragment = $receiver;
    }

    @Override
    public Object invoke(Object obj) {
        MedicalInfoPropertyCell subheaderCell = (MedicalInfoPropertyCell) obj;
        // A null cell is rejected before its title or text is read.
        Intrinsics.checkNotNullParameter(subheaderCell, "subheaderCell");
        String title = subheaderCell.getCaption();
        String text = subheaderCell.getContent();
        // Every cell reuses the one shared examination full-screen event; only title and text vary.
        AnalyticsEvent event = AnalyticsEventsFactory.INSTANCE.getExaminationResultFullScreen();
        ExaminationDetailFragment medicalInfoFragment = this.fragment;
        medicalInfoFragment.handleTextFullScreenClick(event, title, text);
        return Unit.INSTANCE;
    }
}
