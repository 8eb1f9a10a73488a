/*
 * Builds a list adapter whose delegate manager renders loading, zero-data and COVID service cells,
 * and whose test reports whether the item at an index is a CovidServiceCell.
 */
package unnamed

import ru.syrivel.lk.appointments.make.covid.common.delegates.CovidServiceCellDelegate

class CovidAppointmentDelegatesAdapter(
    requestDataSupplier: OnUpdateDataListener,
    onUpdateDataListener: OnUpdateDataListener,
    onScheduleAppointmentClickHandler: OnScheduleAppointmentClickHandler
): ItemsAdapter(ItemDiffCallback()), IndexPredicate {

    init {
        delegatesManager.addDelegate(LoadingCell(true))
        // Both callbacks share the OnUpdateDataListener type, so a caller may pass one object for
        // both.
        delegatesManager.addDelegate(ZeroDataCell3(
            requestDataSupplier = requestDataSupplier,
            onUpdateDataListener = onUpdateDataListener
        ))
        delegatesManager.addDelegate(CovidServiceCellDelegate(onScheduleAppointmentClickHandler))
    }

    override fun test(index: Int) = getItem(index) is CovidServiceCell
}
