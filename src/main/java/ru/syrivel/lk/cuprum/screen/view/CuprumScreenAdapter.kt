/*
 * Builds the list adapter for the banner screen by registering two cell delegates on the inherited
 * delegate manager, with item changes diffed through ItemDiffCallback. Banner cells and the
 * description cell both send user clicks to the same cuprumBannerActions object that the owning
 * screen passes in.
 */
package ru.syrivel.lk.cuprum.screen.view

import ru.avapeter.selfservice.R
import ru.syrivel.lk.cuprum.common.view.CuprumBannerCellDelegate
import unnamed.BannerViewConfiguration
import unnamed.CuprumBannerFragmentDelegate
import unnamed.CuprumBannersDescriptionCellDelegate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.ImageRequester

internal class CuprumScreenAdapter(
    cuprumBannerActions: CuprumBannerFragmentDelegate<*>
) : ItemsAdapter(
    callback = ItemDiffCallback()
) {

    init {
        // Banner cells get a new ImageRequester and a fixed layout configuration, and no onBound
        // callback is supplied.
        delegatesManager.addDelegate(
            CuprumBannerCellDelegate(
                clickHandler = cuprumBannerActions,
                imageRequester = ImageRequester(),
                onBound = null,
                layoutStyle = BannerViewConfiguration(
                    R.color.white,
                    R.color.deep_blue,
                    R.drawable.ic_close_white,
                    R.style.CuprumBannerTextMainScreen,
                    10,
                    12,
                    8388659, // Gravity.TOP | Gravity.START
                    8.0f,
                    153,
                    -2,
                    -23,
                    76
                )
            )
        )
        // Description taps call onDescriptionClicked on the shared actions object and pass no cell
        // data.
        delegatesManager.addDelegate(
            CuprumBannersDescriptionCellDelegate(
                clickListener = { cuprumBannerActions.onDescriptionClicked() }
            )
        )
    }
}
