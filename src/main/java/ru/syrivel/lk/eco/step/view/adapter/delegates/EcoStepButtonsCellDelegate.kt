/*
 * Binds a two-button step navigation cell. When the item holds a non-null state for a button, the
 * button is made visible and its click passes that state to the matching callback: primaryState
 * goes to onPreviousClick and secondaryState to onNextClick. When the state is null, setGone is
 * called on the button instead.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.EcoStepButtonsItem
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class EcoStepButtonsCellDelegate(
    internal val onPreviousClick: (resId: Int) -> Unit,
    internal val onNextClick: (resId: Int) -> Unit,
) : BaseViewHolderAdapter<Countable>(
    layoutRes = R.layout.cell_eco_step_buttons
) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // The casts throw ClassCastException unless the adapter routes only EcoStepButtonsItem
        // cells with a CellViewHolder to this delegate.
        cell as EcoStepButtonsItem
        holder as CellViewHolder
        holder.itemView.apply {
            findViewById<AppCompatButton>(R.id.ecoStepPreviousStepButton).also { button ->
                if (cell.primaryState != null) {
                    button.setVisible()
                    button.setOnClick {
                        // The state is read from the cell captured at bind time and passed
                        // unchanged to the callback.
                        cell.primaryState.also(onPreviousClick)
                    }
                }
                else {
                    button.setGone()
                }
            }
            findViewById<AppCompatButton>(R.id.ecoStepNextStepButton).also { button ->
                if (cell.secondaryState != null) {
                    button.setVisible()
                    button.setOnClick {
                        cell.secondaryState.also(onNextClick)
                    }
                }
                else {
                    button.setGone()
                }
            }
        }
    }

}
