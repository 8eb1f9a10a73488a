/*
 * Shows a caption-and-content row in the profile list. The container reports the whole cell to
 * onItemClick when it is tapped. When hasAction is true, the trailing icon is shown and the
 * container gets a selection background. Otherwise the icon is gone and the background is cleared.
 */
package ru.syrivel.lk.settings.view.adapter.delegates.profile

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.SettingsProfileTextCell
import unnamed.getDrawable
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisibleOrGone

internal class SettingsProfileTextDelegate(
    internal val onItemClick: (SettingsProfileTextCell) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_profile_text) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val cell = item as SettingsProfileTextCell
        val viewHolder = holder as CellViewHolder
        // Views here are looked up with findViewById on each bind, not through the holder's cached
        // lookup.
        val contentView = viewHolder.itemView.findViewById<ConstraintLayout>(R.id.profileTextContainerView)
        contentView.findViewById<AppCompatTextView>(R.id.profileTextCaptionTextView).text = cell.caption
        contentView.findViewById<AppCompatTextView>(R.id.profileTextContentTextView).text = cell.content
        // The click listener is set whatever the value of hasAction; only the icon and background
        // change with it.
        contentView.setOnClick { onItemClick(cell) }
        val hasAction = cell.hasAction
        contentView.findViewById<AppCompatImageView>(R.id.profileTextContentIconView).setVisibleOrGone(hasAction)
        // This lookup finds the same profileTextContainerView as contentView, so the background
        // goes on the container itself.
        contentView.findViewById<ConstraintLayout>(R.id.profileTextContainerView).background =
            if (hasAction) contentView.getDrawable(R.drawable.bg_list_cell_selection) else null
    }
}
