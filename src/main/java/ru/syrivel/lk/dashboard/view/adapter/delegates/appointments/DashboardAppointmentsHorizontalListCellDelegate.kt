/*
 * Renders a dashboard cell that holds a nested horizontal list of current appointments.
 * onViewHolderCreated sets up the inner RecyclerView once per holder with one shared, lazily built
 * AppointmentsAdapter, spacing and a horizontal layout. Each onBindCell then replaces that
 * adapter's items with the cell's appointments and wires the all-appointments button to
 * onExpandedChange. Appointment and survey taps go from the inner adapter straight to the
 * callbacks passed in here.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.appointments

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments

import unnamed.AppointmentsAdapter
import unnamed.CurrentAppointmentsHorizontalItem
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DoctorPhotoLoader
import unnamed.HorizontalSpacingDecoration
import unnamed.addDragStateListener
import unnamed.dpToPx
import unnamed.setOnClick

internal class DashboardAppointmentsHorizontalListCellDelegate(
    val onExpandedChange: (isExpanded: Boolean) -> Unit,
    val onAllAppointmentsClick: () -> Unit,
    doctorPhotoLoader: DoctorPhotoLoader,
    onAppointmentClick: (timestamp: Long) -> Unit,
    onSurveyClick: (AppointmentSurveyArguments) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_current_appointments_horizontal_list) {

    /**
     * Built on first access and kept for the life of this delegate, so every inner list it sets up
     * shares this one adapter, and the latest setItems call decides what all of them show.
     */
    private val listAdapter: AppointmentsAdapter by lazy {
        AppointmentsAdapter(
            doctorPhotoDelegate = doctorPhotoLoader,
            onAppointmentClick = onAppointmentClick,
            onSurveyClick = onSurveyClick,
        )
    }

    override fun onBindViewHolderWithPayloads(
        item: Countable,
        holder: CellViewHolder,
        payloads: List<Any>
    ) {
        // Only CurrentAppointmentsHorizontalItem may reach this delegate; any other Countable
        // fails this cast with ClassCastException.
        item as CurrentAppointmentsHorizontalItem
        holder as CellViewHolder
        payloads.forEach { }
        super.onBindViewHolderWithPayloads(item, holder, payloads)
    }

    override fun onViewHolderCreated(holder: CellViewHolder) {
        val recyclerView: RecyclerView = holder.itemView.findViewById(R.id.recyclerView)
        recyclerView.adapter = listAdapter
        // The spacing between inner cards is 16 converted by dpToPx.
        val decoration = HorizontalSpacingDecoration(recyclerView.dpToPx(16))
        recyclerView.addItemDecoration(decoration)
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recyclerView.addDragStateListener(
            listener = onAllAppointmentsClick::invoke
        )
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        item as CurrentAppointmentsHorizontalItem
        holder as CellViewHolder
        // Items are replaced on every bind because recycled holders may be bound to a different
        // cell's appointments.
        listAdapter.setItems(item.items)
        holder.itemView.findViewById<AppCompatTextView>(R.id.allAppointmentsButtonView)
            .setOnClick {
                // This button only ever reports true; nothing in this delegate sends false.
                onExpandedChange(true)
            }
    }
}
