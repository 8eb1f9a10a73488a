package ru.syrivel.lk.analyzes.detail.view;

import unnamed.ActionsHolder;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.ReferralClickFunction;
import unnamed.SubheaderCell;
import unnamed.Unit;

/**
 * Действие для ячейки подзаголовка: передаёт её заголовок и подзаголовок во фрагмент
 */
public final class SubheaderCellAction extends Lambda implements ReferralClickFunction {

    public final AnalysisDetailFragment fragment;

    public SubheaderCellAction(final AnalysisDetailFragment fragment) {
        // Arity 1: invoke takes exactly one argument, the clicked subheader cell.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object p1) {
        // A non-SubheaderCell argument fails this cast; a null one passes it but is rejected by
        // the check below.
        SubheaderCell subheaderCell = (SubheaderCell) p1;
        Intrinsics.checkNotNullParameter(subheaderCell, "subheaderCell");
        String title = subheaderCell.title;
        String subtitle = subheaderCell.subtitle;
        this.fragment.showSubheader(ActionsHolder.event, title, subtitle);
        return Unit.INSTANCE;
    }
}
