/*
 * Binds a filter header row in the active results table. The title comes from the item's filter
 * type, and the show-all button reports the row's adapter position to onFilterSelected. Strings
 * are looked up through the injected ResourcesManager at bind time. The click listener is set up
 * only once, when the holder is created, so each bind only changes the title text.
 */
package ru.syrivel.lk.common.medicalinfo.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.cell_medical_info_active_table_results_filter.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.medicalinfo.model.MedicalInfoTableFilterType

import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.FilterHeaderItem
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.ResourcesManager
import unnamed.setOnClick

class MedicalInfoActiveTableResultsFilterDelegate(
    val onFilterSelected: (Int) -> Unit,
    val context: ResourcesManager
) : BaseViewHolderAdapter<Countable>(
    R.layout.cell_medical_info_active_table_results_filter
) {
    /**
     * The listener is attached once per holder, not on every bind. The holder's adapter position
     * is the Int argument when the button is tapped.
     */
    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.showAllResultsButton.setOnClick {
            onFilterSelected(holder.adapterPosition)
        }
    }

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        // These casts are unchecked, so any item that is not a FilterHeaderItem throws
        // ClassCastException here.
        item as FilterHeaderItem
        viewHolder as CellViewHolder

        // Any other filter type leaves the title empty.
        viewHolder.titleTextView.text = when (item.filterType) {
            MedicalInfoTableFilterType.DANGEROUS -> context.getString(R.string.medical_info_active_table_dangerous_filter_text)
            MedicalInfoTableFilterType.NOT_DANGEROUS -> context.getString(R.string.medical_info_active_table_not_dangerous_filter_text)
            else -> ""
        }
    }
}
