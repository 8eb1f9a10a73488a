package ru.syrivel.lk.dashboard.model;

import io.reactivex.functions.Consumer;
import java.util.List;
import ru.syrivel.lk.dashboard.model.DashboardViewModel;
import unnamed.*;

/**
 * Case 4 of SwitchingConsumer3, moved here because DashboardViewModel stays out of the build for
 * now (its own errors); nothing constructs it.
 */
public final class DashboardBannersConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public DashboardBannersConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object e) {
                // The banners are merged into the current items, and the merged list replaces the
                // old one.
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                List configurableBanners = (List) e;
                NullChecks.checkNotNullParameter("this$0", dashboardViewModel);
                StateHolder itemsStore = dashboardViewModel.surveyListState;
                List currentItems = (List) itemsStore.getValue();
                NullChecks.checkNotNullExpressionValue("configurableBanners", configurableBanners);
                itemsStore.setValue(dashboardViewModel.cellsBuilder.updateConfigurableBannerCell(currentItems, configurableBanners));
                return;
    }
}
