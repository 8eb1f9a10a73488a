/*
 * Binds a bonus cell in a RecyclerView. The row shows either its additional message or its numeric
 * amount, never both, and can show a hint button that pops a tooltip balloon under whichever of
 * the two is visible. Rows are recycled, so every branch sets visibility for both views and the
 * no-hint branch clears the button's click. This keeps state from a previous item out of a reused
 * row.
 */
package ru.syrivel.lk.manzana.common.view.delegates

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.skydoves.balloon.Balloon

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.CountCell
import unnamed.Countable
import unnamed.clearClick
import unnamed.getColor
import unnamed.ViewUtils2.setGone
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisible

class BonusCellDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_bonus) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // These casts assume the delegate only receives CountCell items and CellViewHolder
        // holders; any other type throws ClassCastException.
        val cell = item as CountCell
        val viewHolder = holder as CellViewHolder

        val additionalMessage = cell.bonusAdditionalMessage

        viewHolder.itemView.apply {
            if (additionalMessage != null) {
                findViewById<AppCompatTextView>(R.id.bonusInfoAmountTextView).setGone()

                findViewById<AppCompatTextView>(R.id.bonusAdditionalMessageTextView).setVisible()
                findViewById<AppCompatTextView>(R.id.bonusAdditionalMessageTextView).text = additionalMessage
            } else {
                findViewById<AppCompatTextView>(R.id.bonusAdditionalMessageTextView).setGone()
                findViewById<AppCompatTextView>(R.id.bonusInfoAmountTextView).setVisible()
                findViewById<AppCompatTextView>(R.id.bonusInfoAmountTextView).text = cell.amount.toString()
            }

            if (cell.hasHint) {
                findViewById<AppCompatImageButton>(R.id.bonusInfoHintButton).setVisible()
                findViewById<AppCompatImageButton>(R.id.bonusInfoHintButton).setOnClick {
                    // A new balloon is built on each tap from the view_balloon layout, with no
                    // arrow and a transparent background, so its look comes from that layout.
                    val builder = Balloon.Builder(context)
                            .setLayout(R.layout.view_balloon)
                            .setIsVisibleArrow(false)
                            .setBackgroundColor(getColor(R.color.transparent))
                    // the first built balloon is discarded
                    builder.build()
                    val balloon = builder.build()

                    // The anchor reads cell.bonusAdditionalMessage again at tap time, which picks
                    // the same view that binding made visible.
                    val anchor = if (cell.bonusAdditionalMessage == null) {
                        findViewById<AppCompatTextView>(R.id.bonusInfoAmountTextView)
                    } else findViewById<AppCompatTextView>(R.id.bonusAdditionalMessageTextView)

                    balloon.showAlignBottom(anchor)
                }
            } else {
                findViewById<AppCompatImageButton>(R.id.bonusInfoHintButton).setGone()
                findViewById<AppCompatImageButton>(R.id.bonusInfoHintButton).clearClick()
            }
        }
    }
}
