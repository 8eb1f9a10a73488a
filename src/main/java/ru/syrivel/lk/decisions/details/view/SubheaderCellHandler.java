package ru.syrivel.lk.decisions.details.view;

import ru.syrivel.lk.common.medicalinfo.view.BaseMedicalInfoFragment;

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.ReferralClickFunction;
import unnamed.AnalyticsEvent;
import unnamed.MedicalInfoPropertyCell;
import kotlin.Unit;

/**
 * Handles a text cell's full-screen click by opening the cell's title and text (the
 * recommendation screen) from the fragment.
 */
public final class SubheaderCellHandler extends LambdaBase implements ReferralClickFunction {
    public final DecisionDetailFragment fragment;

    public SubheaderCellHandler(DecisionDetailFragment decisionDetailFragment) {
        super(1);
        this.fragment = decisionDetailFragment;
    }

    @Override
    public Object invoke(Object argument) {
        MedicalInfoPropertyCell subheaderCell = (MedicalInfoPropertyCell) argument;
        Intrinsics.checkNotNullParameter(subheaderCell, "subheaderCell");
        String title = subheaderCell.getCaption();
        String subtitle = subheaderCell.getContent();
        // The event is the one decision full-screen event, so every subheader click reports the
        // same event.
        AnalyticsEvent decisionUFOHintOpen = AnalyticsEventsFactory.INSTANCE.getDecisionResultFullScreen();
        BaseMedicalInfoFragment decisionDetailFragment = this.fragment;
        decisionDetailFragment.openRecommendation(decisionUFOHintOpen, subtitle, title);
        return Unit.INSTANCE;
    }
}
