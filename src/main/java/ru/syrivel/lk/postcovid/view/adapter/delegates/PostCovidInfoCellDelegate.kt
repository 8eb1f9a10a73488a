package ru.syrivel.lk.postcovid.view.adapter.delegates

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.PostCovidInfoItem
import unnamed.ResultState3
import unnamed.setOnClick

class PostCovidInfoCellDelegate(private val clickListener: (ResultState3) -> Unit) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_postcovid_info) {

    override fun onBindCell(cell: Countable, holder: CellViewHolder) {
        // This cast throws ClassCastException if any cell other than PostCovidInfoItem is bound
        // through this delegate.
        val postCovidInfo = cell as PostCovidInfoItem
        val itemView = holder.itemView
        // Each of the three buttons reports one fixed ResultState3 value; the listener gets
        // nothing about the bound cell.
        itemView.findViewById<AppCompatButton>(R.id.postcovidInfoStepThreeMonthsAgoButton)
            .setOnClick { clickListener(ResultState3.Loading) }
        itemView.findViewById<AppCompatButton>(R.id.postcovidInfoStepMoreThenThreeMonthsAgoButton)
            .setOnClick { clickListener(ResultState3.Empty) }
        itemView.findViewById<AppCompatButton>(R.id.postcovidInfoStepNotConfirmedButton)
            .setOnClick { clickListener(ResultState3.Failed) }
        itemView.findViewById<AppCompatImageView>(R.id.postcovidImage)
            .setImageResource(postCovidInfo.imageResId)
    }
}
