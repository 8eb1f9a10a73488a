package unnamed

import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

class SlotsLoadingDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_slots_loading) {

    // The loading cell has no data to bind
    override fun onBindCell(v: Countable, holder: RecyclerView.ViewHolder) {
        // Throws if v is null or not a SlotsLoadingCell; holder may be null.
        val cell = v as SlotsLoadingCell

        val vh = holder as CellViewHolder?
    }
}
