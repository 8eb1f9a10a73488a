/*
 * Swipe-to-refresh listener that, on each pull, calls onScreenVisible on the held object, which
 * must be a ReferralsListViewModel or the cast throws.
 */
package unnamed;

import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel;

public final class ReferralsRefreshListener implements Sentinel2.Marker, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final Object viewModel;

    public ReferralsRefreshListener(Object obj) {
        this.viewModel = obj;
    }

    @Override
    public final void onRefresh() {
        ((ReferralsListViewModel) this.viewModel).onScreenVisible();
    }
}
