/*
 * Lists medical service types for selection by registering one delegate per cell kind the list can
 * show, with the click, retry and navigation callbacks wired into them. The test method tells, for
 * a position, whether a service cell there is followed by something other than an EmptyCell2.
 */
package unnamed

import android.view.View
import ru.syrivel.lk.appointments.make.common.adapter.delegates.MoreItemsCellDelegate
import ru.syrivel.lk.appointments.make.services.common.view.adapter.delegates.MedicalServiceTypeCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.configurablebanner.view.adapter.delegates.ConfigurableBannerCellDelegate
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel
import ru.syrivel.lk.glide.GlideUrlBuilder

class ServiceSelectionAdapter(
    resourcesManager: ResourceProvider,
    toEmptyState: () -> Unit,
    retryOnNextPageLoadingError: () -> Unit,
    serviceClick: (MedicalServiceModel) -> Unit,
    showRemainingItems: (Int?, List<Countable>?) -> Unit,
    glideUrlBuilder: GlideUrlBuilder,
    navigateTo: (NavigationTarget, String, Pair<View, String>) -> Unit,
    onBannerClick: (Long, String) -> Unit,
) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    /**
     * The constructor callbacks are handed to the delegates that raise them, so the adapter itself
     * keeps no reference to them.
     */
    init {
        delegatesManager.addDelegate(ZeroDataCell3(true, onButtonClickListener = toEmptyState))
        delegatesManager.addDelegate(MedicalServiceTypeCellDelegate(serviceClick))
        delegatesManager.addDelegate(SpaceDividerCell2())
        delegatesManager.addDelegate(LoadingCell(true))
        delegatesManager.addDelegate(NextPageProgressDelegate())
        delegatesManager.addDelegate(NextPageErrorCellDelegate(onRetryButtonClick = retryOnNextPageLoadingError))
        delegatesManager.addDelegate(SpacerDelegate())
        delegatesManager.addDelegate(MoreItemsCellDelegate(
            resourcesManager = resourcesManager,
            onMoreItemsClick = showRemainingItems,
        ))
        delegatesManager.addDelegate(ConfigurableBannerCellDelegate(glideUrlBuilder, navigateTo, onBannerClick))
    }

    /**
     * Example: a MedicalServiceTypeCell at 3 followed by another service cell at 4 gives true;
     * followed by an EmptyCell2 it gives false; any non-service cell at 3 gives false.
     */
    override fun test(index: Int): Boolean {
        val currentItem = getItem(index)
        if (currentItem !is MedicalServiceTypeCell) return false

        val nextItem = getItem(index + 1)
        return nextItem !is EmptyCell2
    }
}
