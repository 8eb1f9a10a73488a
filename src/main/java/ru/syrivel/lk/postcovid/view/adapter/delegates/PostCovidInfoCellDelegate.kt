/*
 * Binds cell_postcovid_info cells. It casts the cell to PostCovidInfoItem, wires three answer
 * buttons to the click listener and shows the item's image.
 */
package ru.syrivel.lk.postcovid.view.adapter.delegates

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.PostCovidInfoItem
import unnamed.PostCovidInfoAnswer
import unnamed.setOnClick

class PostCovidInfoCellDelegate(private val clickListener: (PostCovidInfoAnswer) -> Unit) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_postcovid_info) {

    override fun onBindCell(cell: Countable, holder: CellViewHolder) {
        // The cast throws ClassCastException if any other Countable is bound to this layout.
        val postCovidInfo = cell as PostCovidInfoItem
        val itemView = holder.itemView
        // Each of the three buttons reports one fixed PostCovidInfoAnswer value; the listener gets
        // nothing about the bound cell.
        itemView.findViewById<AppCompatButton>(R.id.postcovidInfoStepThreeMonthsAgoButton)
            .setOnClick { clickListener(PostCovidInfoAnswer.Loading) }
        itemView.findViewById<AppCompatButton>(R.id.postcovidInfoStepMoreThenThreeMonthsAgoButton)
            .setOnClick { clickListener(PostCovidInfoAnswer.Empty) }
        itemView.findViewById<AppCompatButton>(R.id.postcovidInfoStepNotConfirmedButton)
            .setOnClick { clickListener(PostCovidInfoAnswer.Failed) }
        // This is the only binding step that reads data from the bound item.
        itemView.findViewById<AppCompatImageView>(R.id.postcovidImage)
            .setImageResource(postCovidInfo.imageResId)
    }
}
