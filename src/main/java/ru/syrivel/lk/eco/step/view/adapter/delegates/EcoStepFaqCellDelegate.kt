/*
 * Binds one FAQ cell of the eco step list by setting up its expandable group with an action built
 * from the FAQ item and this delegate.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.expandable.ExpandableGroup
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.FaqCellHolder

class EcoStepFaqCellDelegate(
    val onQuestionClick: (String) -> Unit,
    val onExpandChanged: (String, Boolean) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_eco_step_faq) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // Casts with as, so binding any other item or holder type throws ClassCastException.
        val faqCell = item as FaqCellHolder
        val viewHolder = holder as CellViewHolder

        with(viewHolder.itemView) {
            findViewById<ExpandableGroup>(R.id.ecoStepFaq).setup(EcoStepFaqSetupAction(faqCell, this@EcoStepFaqCellDelegate))
        }
    }
}
