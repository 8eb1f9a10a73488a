/*
 * Binds a RecallOnSitesCardCell into the cell_recall_on_site_card layout. It sets the site icon,
 * shows the bonus text in a BonusView that is always marked active, and sends card taps to the
 * onSiteClick callback with the cell's URL. The delegate keeps no state of its own, and the URL
 * reaches the caller only through that lambda.
 */
package ru.syrivel.lk.recall.view.adapter.delegates

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.manzana.common.view.custom.points.BonusView
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.BaseViewHolderAdapter
import unnamed.RecallOnSitesCardCell
import unnamed.getDrawable
import unnamed.setOnClick

class RecallOnSitesCardDelegate(
    private val onSiteClick: (url: String) -> Unit
) : BaseViewHolderAdapter<CellItem>(R.layout.cell_recall_on_site_card) {

    override fun onBindCell(cell: CellItem, holder: CellViewHolder) {
        // Unchecked cast: binding any other CellItem type here throws ClassCastException.
        val item = cell as RecallOnSitesCardCell

        val siteIconImageView: AppCompatImageView = holder.itemView.findViewById(R.id.siteIconImageView)
        siteIconImageView.setImageDrawable(holder.itemView.getDrawable(item.iconResource))

        val bonusView: BonusView = holder.itemView.findViewById(R.id.bonus)
        bonusView.setIsActive(true)
        bonusView.setText(item.bonusText)

        val rootCardView: CardView = holder.itemView.findViewById(R.id.rootCardView)
        rootCardView.setOnClick { onSiteClick.invoke(item.siteUrl) }
    }
}
