package unnamed

import android.view.View
import ru.syrivel.lk.dashboard.view.adapter.delegates.banners.DashboardBannerCardDelegate

class DashboardBannerPhotoAdapter(
    dashboardBannerPhotoDelegate: BannerHolder,
    clickHandler: BinaryTransform<Int, Pair<View, String>, Unit>?,
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        // Only one delegate is registered, so every item renders as a banner card.
        addDelegate(
            DashboardBannerCardDelegate(dashboardBannerPhotoDelegate, clickHandler)
        )
    }
}
