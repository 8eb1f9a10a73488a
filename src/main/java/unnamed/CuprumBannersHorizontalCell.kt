/*
 * Adapter for a horizontal banner list that registers a single banner cell delegate. It styles
 * banners with a white text background, a deep blue image background and a white close icon.
 * Clicks go to the given handler.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.cuprum.common.view.CuprumBannerCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.cuprum.DashboardCuprumBannersHorizontalListCellDelegate

/**
 * The ItemDiffCallback instance is handed to the base adapter.
 */
internal class CuprumBannersHorizontalCell(
    clickHandler: DashboardCuprumBannersHorizontalListCellDelegate
): ItemsAdapter(ItemDiffCallback()) {
    /**
     * The delegate is registered in init, so it is in place before the adapter receives any items.
     */
    init {
        // The unnamed values after textAppearanceRes bind by position, so reordering
        // BannerViewConfiguration parameters would silently change them.
        delegatesManager.addDelegate(CuprumBannerCellDelegate(
            clickHandler,
            ImageRequester(),
            null,
           layoutStyle = BannerViewConfiguration(
                textBackgroundRes = R.color.white,
                imageBackgroundRes = R.color.deep_blue,
                closeButtonRes = R.drawable.ic_close_white,
                textAppearanceRes = R.style.CuprumBannerTextMainScreen,
                10,
                12,
                8388659,
                8.0f,
                153,
                -1,
                156,
                76
            )
        ))
    }
}
