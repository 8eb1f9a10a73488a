package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.widget.ZeroDataView
import unnamed.ViewUtils2.setOnClick

/**
 * Delegate of DoctorSearchAction (ScheduleAdapter, and TimeChooseAdapter as DoubleActionCell): the
 * button jumps to the first available date (subtitle), the secondary button changes the doctor
 * (title); the secondary action is the one ZeroDataCell's secondary button gets beside it.
 */
class MinHeightCell(
    private val onSearchFirstAvailableClick: () -> Unit,
    private val onChangeDoctorClick: () -> Unit
) : BaseViewHolderAdapter<DoctorSearchAction>(R.layout.cell_zero_data_for_empty_slot_in_this_week) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        (holder.findCachedViewById(R.id.zeroDataView) as ZeroDataView).run {
            button.setOnClick(onSearchFirstAvailableClick)
            secondaryButton.setOnClick(onChangeDoctorClick)
        }
    }

    override fun onBindCell(cell: DoctorSearchAction, viewHolder: CellViewHolder) {
        (viewHolder.findCachedViewById(R.id.zeroDataView) as ZeroDataView).run {
            button.setText(cell.subtitle)
            secondaryButton.setText(cell.title)
        }
    }
}
