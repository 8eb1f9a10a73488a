package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Clears the pinned growth chart (args ignored) (moved out of SwitchConsumer2, where it was case
 * 12).
 */
public final class GrowthChartResetConsumer implements Consumer {

    public final Object target;

    public GrowthChartResetConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        PediatricsGrowthDetailViewModel viewModel = (PediatricsGrowthDetailViewModel) target;
        viewModel.pinnedChart.emit(null);
    }
}
