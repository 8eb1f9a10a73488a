/*
 * Adapts a one-argument cell callback for the analysis detail screen. When invoked with a property
 * cell, it reads the cell's caption and content and reports them, through the held fragment, as a
 * full-screen medical test result analytics event.
 */
package ru.syrivel.lk.analyzes.detail.view;

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import unnamed.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ReferralClickFunction;
import unnamed.MedicalInfoPropertyCell;
import kotlin.Unit;

/**
 * Действие для ячейки подзаголовка: передаёт её заголовок и подзаголовок во фрагмент
 */
public final class SubheaderCellAction extends Lambda implements ReferralClickFunction {

    public final AnalysisDetailFragment fragment;

    public SubheaderCellAction(final AnalysisDetailFragment fragment) {
        // Declares arity one, matching the single cell argument accepted by invoke.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object p1) {
        // An argument of any other type fails here with ClassCastException, and a null argument
        // fails the check below.
        MedicalInfoPropertyCell subheaderCell = (MedicalInfoPropertyCell) p1;
        Intrinsics.checkNotNullParameter(subheaderCell, "subheaderCell");
        String title = subheaderCell.getCaption();
        String subtitle = subheaderCell.getContent();
        // The caption goes in as the title and the content as the subtitle of the event.
        this.fragment.sendFullScreenDescriptionAnalytics(AnalyticsEventsFactory.INSTANCE.getMedicalTestResultFullScreen(), title, subtitle);
        return Unit.INSTANCE;
    }
}
