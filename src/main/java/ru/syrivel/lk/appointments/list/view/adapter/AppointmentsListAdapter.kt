/*
 * Builds the appointments list adapter, an ItemsAdapter diffed by ItemDiffCallback. Its
 * constructor registers one delegate per cell kind in delegatesManager, so each list item is drawn
 * by whichever registered delegate handles it. The constructor keeps no callback for itself. Each
 * one goes to the single cell delegate that raises it, so the screen gets the clicks, tab changes
 * and retries, and the class adds no state of its own.
 */
package ru.syrivel.lk.appointments.list.view.adapter

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.common.view.tabs.TabsCellDelegate
import ru.syrivel.lk.domain.common.Tabs
import unnamed.AppointmentSourceProvider
import unnamed.DoctorPhotoLoader
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.NextPageProgressDelegate
import unnamed.SpacerDelegate
import unnamed.ZeroDataCell3

// The appointments screen's constructor of the merged unnamed.HomeDelegationAdapter, moved here as its own class.
class AppointmentsListAdapter : ItemsAdapter {

    /**
     * Appointments screen: loading, EHR selector, appointment rows, paging progress and error,
     * spacer, empty state and tabs.
     */
    constructor(
        onBadgeClick: () -> Unit,
        onMessageClick: () -> Unit,
        onAppointmentCancel: () -> Unit,
        onActionClicked: () -> Unit,
        remoteImageLoader: DoctorPhotoLoader,
        onItemClick: (Long) -> Unit,
        onTabSelected: (Tabs) -> Unit,
        onParticipateClicked: (String, String, List<String>, Long, String, String, String, String) -> Unit,
        onShowErrorClicked: () -> Unit,
        schedulers: AppointmentSourceProvider
    ) :
        super(ItemDiffCallback()) {

        delegatesManager.addDelegate(LoadingCell(true))
        // The selector's question and arrow taps reach the screen as onBadgeClick and
        // onMessageClick, so the screen's names differ from the ones the cell uses.
        delegatesManager.addDelegate(
            EhrSelectorCellDelegate(
                onQuestionClick = onBadgeClick,
                onArrowClick = onMessageClick
            )
        )
        // Appointment rows get the photo loader and the row click, which carries a Long id. They
        // also get the eight-value participate callback as requestFactory, onShowErrorClicked as
        // their telemed click, and the source provider.
        delegatesManager.addDelegate(
            AppointmentsListCellDelegate(
                doctorPhotoLoader = remoteImageLoader,
                onAppointmentClick = onItemClick,
                requestFactory = onParticipateClicked,
                onTelemedClick = onShowErrorClicked,
                appointmentSourceProvider = schedulers
            )
        )
        delegatesManager.addDelegate(NextPageProgressDelegate())
        delegatesManager.addDelegate(SpacerDelegate())
        delegatesManager.addDelegate(ZeroDataCell3(true, 250, onAppointmentCancel))
        // onActionClicked goes only to the next-page error cell, while onAppointmentCancel reaches
        // only the empty-state cell.
        delegatesManager.addDelegate(NextPageErrorCellDelegate(onRetryButtonClick = onActionClicked))
        delegatesManager.addDelegate(
            TabsCellDelegate(
                onTabSelected = onTabSelected,
            )
        )
    }
}
