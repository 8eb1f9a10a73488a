/*
 * Banner photo list adapter that registers its single cell delegate, built from the holder and
 * click handler, when it is constructed.
 */
package unnamed

import android.view.View
import ru.syrivel.lk.dashboard.view.adapter.delegates.banners.DashboardBannerListCellDelegate

class DashboardBannerPhotoAdapter(
    dashboardBannerPhotoDelegate: BannerHolder,
    clickHandler: (Int, Pair<View, String>) -> Unit,
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        addDelegate(
            DashboardBannerListCellDelegate(dashboardBannerPhotoDelegate, clickHandler)
        )
    }
}
