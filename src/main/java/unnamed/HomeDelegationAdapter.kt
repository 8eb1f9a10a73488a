package unnamed

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.banners.DashboardBannerCardDelegate
import ru.syrivel.lk.vaccinations.list.view.adapter.VaccinationsListCellDelegate

internal class HomeDelegationAdapter : ItemsAdapter {

    /**
     * Vaccinations screen: AppointmentsListAdapter's frame, but with vaccination rows instead of appointments, no
     * tabs, and a different diff callback.
     */
    constructor(
        counterSource: ResultSupplier<ConditionState>,
        selectEhr: ResultSupplier<ConditionState>,
        emptyAction: ResultSupplier<ConditionState>,
        retry: ResultSupplier<ConditionState>,
        valueFunction: ValueFunction,
        imageLoader: BinaryTransform
    ) :
        super(ItemDiffCallback()) {

        delegatesManager.addDelegate(LoadingCell(true))
        delegatesManager.addDelegate(
            EhrSelectorCellDelegate(
                counterSource = counterSource,
                selectEhr = selectEhr
            )
        )
        delegatesManager.addDelegate(NextPageProgressDelegate())
        delegatesManager.addDelegate(SpacerDelegate())
        // These numeric arguments differ from the appointments empty cell's, so the two empty
        // states are set up differently.
        delegatesManager.addDelegate(ZeroDataCell(true, 0, emptyAction, null, 10))
        delegatesManager.addDelegate(
            VaccinationsListCellDelegate(
                valueFunction = valueFunction,
                imageLoader = imageLoader,
            )
        )
        delegatesManager.addDelegate(NextPageErrorCellDelegate(onRetry = retry))


    }


    /**
     * Banner list with a single delegate, its own diff callback and no loading, empty or error
     * cells.
     */
    constructor(
        onBannerClickListener: BannerHolder,
        imageLoader: BinaryTransform
    ) :
        super(BannerDiffCallback()) {
        addDelegate(DashboardBannerCardDelegate(onBannerClickListener, imageLoader))
    }
}
