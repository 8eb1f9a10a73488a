/*
 * Binds a dashboard cell that hosts a nested horizontal RecyclerView of appointments. When a view
 * holder is created, its inner list gets the shared adapter, a horizontal layout, 16 dp spacing
 * and a drag-state listener that forwards to onReload. Binding fills that one shared adapter with
 * the cell's online entries and wires the collapse button.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.survey

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_dashboard_survey_appointments_horizontal_list.*
import kotlinx.android.synthetic.main.cell_dashboard_survey_appointments_horizontal_list.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments
import unnamed.AppointmentsAdapter
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DoctorPhotoLoader
import unnamed.HorizontalCellsItem
import unnamed.HorizontalSpacingDecoration
import unnamed.addDragStateListener
import unnamed.dpToPx
import unnamed.setOnClick

internal class DashboardSurveyHorizontalListCellDelegate(
    private val onExpandedChanged: (Boolean) -> Unit,
    private val onReload: () -> Unit,
    doctorPhotoLoader: DoctorPhotoLoader,
    onAppointmentClick: (Long) -> Unit,
    onSurveyClick: (AppointmentSurveyArguments) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_survey_appointments_horizontal_list) {

    /**
     * Created once per delegate on first use, and every view holder this delegate creates gets
     * this same instance, so items set by any bind apply to all of them.
     */
    private val listAdapter by lazy { AppointmentsAdapter(
        doctorPhotoLoader,
        onAppointmentClick,
        onSurveyClick
    ) }

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        viewHolder.recyclerView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(HorizontalSpacingDecoration(dpToPx(16)))
            // The reference to onReload's invoke is handed to addDragStateListener.
            addDragStateListener(onReload::invoke)
        }
    }

    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        // The cast throws ClassCastException for any other cell type, so only HorizontalCellsItem
        // cells may be routed here.
        cell as HorizontalCellsItem
        viewHolder as CellViewHolder

        // Only online entries are kept. For example, three cells with one online show a single
        // card, and none online leaves the list empty.
        listAdapter.items = cell.cells
            .filter { it.isOnline }

        // The button always reports false, never true.
        viewHolder.itemView.allAppointmentsButtonView.setOnClick {
            onExpandedChanged(false)
        }
    }

    override fun onBindViewHolderWithPayloads(
        cell: Countable,
        viewHolder: CellViewHolder,
        payloads: List<Any>
    ) {
        // The casts only check the types before the default payload handling in super.
        cell as HorizontalCellsItem
        viewHolder as CellViewHolder

        payloads.forEach {
        }

        super.onBindViewHolderWithPayloads(cell, viewHolder, payloads)
    }
}
