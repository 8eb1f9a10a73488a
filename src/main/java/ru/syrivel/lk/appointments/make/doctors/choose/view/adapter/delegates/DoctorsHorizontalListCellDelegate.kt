/*
 * Puts a horizontally scrolling row of doctors inside one outer list cell. The outer holder's
 * RecyclerView gets a DoctorsHorizontalListAdapter built from the same callbacks and photo loader.
 * Each bind replaces that adapter's items with the cell's doctorCells. onAllDoctorsClicked is
 * wired both to the header button here and into the inner adapter.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.DoctorsHorizontalListAdapter
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.DoctorPhotoLoader
import unnamed.DoctorsHorizontalListCell
import unnamed.setOnClick

internal class DoctorsHorizontalListCellDelegate(
    private val onAllDoctorsClicked: () -> Unit,
    private val photoDelegate: DoctorPhotoLoader,
    private val onDoctorClicked: (doctor: DoctorModel) -> Unit,
) : BaseViewHolderAdapter<DoctorsHorizontalListCell>(R.layout.cell_doctors_horizontal_list) {

    /**
     * This adapter is lazy and is created once per delegate, so every holder this delegate sets up
     * shares this one instance.
     */
    private val listAdapter by lazy {
        DoctorsHorizontalListAdapter(
            onAllDoctorsClicked,
            photoDelegate,
            onDoctorClicked,
        )
    }

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        viewHolder.run {
            itemView.findViewById<AppCompatTextView>(R.id.allDoctorsButtonView).setOnClick(onAllDoctorsClicked)
            itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
                adapter = listAdapter
                // Passing false for reverseLayout keeps the row in normal start-to-end order.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }
    }

    override fun onBindCell(cell: DoctorsHorizontalListCell, viewHolder: CellViewHolder) {
        // The whole list is swapped on each bind rather than merged with the previous items.
        listAdapter.items = cell.doctorCells
    }
}
