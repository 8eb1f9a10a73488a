package ru.syrivel.lk.decisions.details.view;

import ru.syrivel.lk.common.medicalinfo.view.BaseMedicalInfoFragment;

import unnamed.ActionsHolder;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.ReferralClickFunction;
import unnamed.SnackbarEvent;
import unnamed.SubheaderCell;
import unnamed.Unit;

/**
 * Handles a subheader click by showing the cell's title and subtitle as an info hint on the
 * fragment.
 */
public final class SubheaderCellHandler extends LambdaBase implements ReferralClickFunction {
    public final DecisionDetailFragment fragment;

    public SubheaderCellHandler(DecisionDetailFragment decisionDetailFragment) {
        super(1);
        this.fragment = decisionDetailFragment;
    }

    @Override
    public Object invoke(Object argument) {
        SubheaderCell subheaderCell = (SubheaderCell) argument;
        Intrinsics.KrVi8uP63AVi8CQ3LVwuPLgtht(subheaderCell, "subheaderCell");
        String title = subheaderCell.title;
        String subtitle = subheaderCell.subtitle;
        ActionsHolder actionsHolder = ActionsHolder.INSTANCE;
        // The event comes from a static field on ActionsHolder, so every subheader click reports
        // the same event.
        SnackbarEvent decisionUFOHintOpen = ActionsHolder.subheaderHintOpen;
        BaseMedicalInfoFragment decisionDetailFragment = this.fragment;
        int classInit = DecisionDetailFragment.CLASS_INIT;
        decisionDetailFragment.showInfo(decisionUFOHintOpen, title, subtitle);
        return Unit.INSTANCE;
    }
}
