/*
 * Binds a subways cell by rebuilding its chip group, turning each SubwayModel of the cell into a
 * bound SubwayView that is added in list order. A cell or holder of any other type fails the cast
 * with ClassCastException.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.ChipGroup

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.SubwayView
import ru.syrivel.lk.domain.departments.model.SubwayModel

class SubwaysListDelegate : BaseViewHolderAdapter<SubwaysCellItem>(R.layout.cell_subways_list) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder)= with(cell as SubwaysCellItem) {
        with(holder as CellViewHolder) {
            (findCachedViewById(R.id.subwaysListLayout) as ChipGroup).removeAllViews()
            // The group was cleared first, so a recycled holder keeps no chips from its previous
            // cell, and an empty subways list leaves the group empty.
            subways.forEach { subway: SubwayModel ->
                SubwayView(containerView.context)
                        .apply { bind(subway) }
                        .also { (findCachedViewById(R.id.subwaysListLayout) as ChipGroup).addView(it) }
            }
        }
    }

}
