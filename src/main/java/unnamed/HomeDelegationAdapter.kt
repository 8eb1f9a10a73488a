/*
 * Builds a delegate-based list adapter in one of three setups, chosen by constructor: an
 * appointments list with an Ehr selector and tabs, a vaccinations list with an Ehr selector, or a
 * banner list. Each constructor picks its own diff callback and registers the cell delegates that
 * its list can show.
 */
package unnamed

import ru.syrivel.lk.appointments.list.view.adapter.AppointmentsListCellDelegate
import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.common.view.tabs.TabsCellDelegate
import ru.syrivel.lk.dashboard.view.adapter.delegates.banners.DashboardBannerCardDelegate
import ru.syrivel.lk.vaccinations.list.view.adapter.VaccinationsListCellDelegate

internal class HomeDelegationAdapter : ItemsAdapter {

    /**
     * The appointments setup passes loadMore and sourceProvider to the appointments cell, retry to
     * the next-page error cell and emptyAction to the zero-data cell. tabsValueFunction is kept
     * apart from valueFunction so tabs and appointment rows get separate functions.
     */
    constructor(
        counterSource: ResultSupplier<ConditionState>,
        selectEhr: ResultSupplier<ConditionState>,
        emptyAction: ResultSupplier<ConditionState>,
        retry: ResultSupplier<ConditionState>,
        doctorPhotoLoader: DoctorPhotoLoader,
        valueFunction: ValueFunction,
        tabsValueFunction: ValueFunction,
        requestFactory: RequestFactory,
        loadMore: ResultSupplier<ConditionState>,
        sourceProvider: AppointmentSourceProvider
    ) :
        super(KindDiffCallback(0)) {

        delegates.add(LoadingCell(true))
        delegates.add(
            EhrSelectorCellDelegate(
                counterSource = counterSource,
                selectEhr = selectEhr
            )
        )
        delegates.add(
            AppointmentsListCellDelegate(
                doctorPhotoLoader = doctorPhotoLoader,
                valueFunction = valueFunction,
                requestFactory = requestFactory,
                loadMore = loadMore,
                sourceProvider = sourceProvider
            )
        )
        delegates.add(NextPageProgressDelegate())
        delegates.add(SpacerDelegate())
        // Same empty-state cell type as the vaccinations setup, but with 250 and 8 in place of 0
        // and 10.
        delegates.add(ZeroDataCell(true, 250, emptyAction, null, 8))
        delegates.add(NextPageErrorCellDelegate(onRetry = retry))
        delegates.add(
            TabsCellDelegate(
                valueFunction = tabsValueFunction,
            )
        )
    }

    /**
     * The vaccinations setup works like the appointments one but has no tabs or paging callbacks.
     * It passes imageLoader to the vaccination rows and diffs with ItemDiffCallback.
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

        delegates.add(LoadingCell(true))
        delegates.add(
            EhrSelectorCellDelegate(
                counterSource = counterSource,
                selectEhr = selectEhr
            )
        )
        delegates.add(NextPageProgressDelegate())
        delegates.add(SpacerDelegate())
        delegates.add(ZeroDataCell(true, 0, emptyAction, null, 10))
        delegates.add(
            VaccinationsListCellDelegate(
                valueFunction = valueFunction,
                imageLoader = imageLoader,
            )
        )
        delegates.add(NextPageErrorCellDelegate(onRetry = retry))


    }


    /**
     * The banner setup registers only the banner card delegate and diffs with BannerDiffCallback.
     */
    constructor(
        onBannerClickListener: BannerHolder,
        imageLoader: BinaryTransform
    ) :
        super(BannerDiffCallback()) {
        addDelegate(DashboardBannerCardDelegate(onBannerClickListener, imageLoader))
    }
}
