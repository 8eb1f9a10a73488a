package ru.syrivel.lk.dashboard.model;

import java.util.List;

/**
 * Receives the dashboard's configurable banners (DashboardFragment.onStart) and swaps the banner
 * cell into the current cell list; without a current list there is nothing to update.
 */
public final class DashboardConfigurableBannersConsumer implements io.reactivex.functions.Consumer {
    public final DashboardViewModel viewModel;

    public DashboardConfigurableBannersConsumer(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        List cells = viewModel.surveyListState.getDelegate();
        if (cells != null) {
            viewModel.surveyListState.postResult(viewModel.cellsBuilder.updateConfigurableBannerCell(cells, (List) object));
        }
    }
}
