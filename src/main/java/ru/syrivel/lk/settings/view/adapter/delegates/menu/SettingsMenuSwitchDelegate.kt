/*
 * Shows a settings row with a switch and an optional indicator dot. At creation, each holder gets
 * a row click that flips the switch and a SettingsMenuSwitchListener on the switch. A full bind
 * sets the label, the switch state and the dot. A partial update carrying SwitchChangePayload
 * resets only the switch. Both paths set isChecked only while the "VIEW_TAG_IGNORE_CHANGES" tag is
 * on the switch, so the order of tag, value, then null must be kept.
 */
package ru.syrivel.lk.settings.view.adapter.delegates.menu

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.CircleView
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.SettingsMenuSwitchCell
import unnamed.SettingsMenuSwitchListener
import unnamed.getColor
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisibleOrGone

internal class SettingsMenuSwitchDelegate(val onItemClick: (Int) -> Unit) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_settings_menu_entry_switch) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        // Tapping anywhere on the row toggles the switch. That raises the same checked-change
        // callback as a direct tap on the switch.
        holder.itemView.setOnClick { (holder.findCachedViewById(R.id.switchBox) as SwitchCompat).run { isChecked = !isChecked } }
        (holder.findCachedViewById(R.id.switchBox) as SwitchCompat).setOnCheckedChangeListener(SettingsMenuSwitchListener(this, holder))
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val cell = item as SettingsMenuSwitchCell
        val viewHolder = holder as CellViewHolder
        val textView = viewHolder.findCachedViewById(R.id.textView) as AppCompatTextView
        textView.text = cell.text

        val switchBox = viewHolder.findCachedViewById(R.id.switchBox) as SwitchCompat
        // The tag marks the switch while its state is set from code
        switchBox.run {
            tag = "VIEW_TAG_IGNORE_CHANGES"
            isChecked = cell.isChecked
            // The tag is removed right after the value is set, so later toggles from taps are not
            // marked.
            tag = null
        }

        val circleView = viewHolder.findCachedViewById(R.id.indicatorCircleView) as CircleView
        // The indicator is fully removed from the layout when showIndicator is false, not just
        // hidden.
        circleView.setVisibleOrGone(cell.showIndicator)
        // The dot's paint is reset to the notification badge color on every bind, and invalidate
        // forces a redraw with it.
        val notificationBadgeColor = circleView.getColor(R.color.notification_badge)
        circleView.paint.color = notificationBadgeColor
        circleView.invalidate()

    }

    /**
     * Every payload in the list is checked, but only SwitchChangePayload is acted on. The text and
     * indicator keep their earlier values on this path.
     */
    override fun onBindViewHolderWithPayloads(item: Countable, holder: CellViewHolder, payloads: List<Any>) {
        val cell = item as SettingsMenuSwitchCell
        val viewHolder = holder as CellViewHolder

        payloads.forEach { payload ->
            when (payload) {
                is SwitchChangePayload -> {
                    val switchBox = viewHolder.findCachedViewById(R.id.switchBox) as SwitchCompat
                    switchBox.run {
                        tag = "VIEW_TAG_IGNORE_CHANGES"
                        isChecked = cell.isChecked
                        tag = null
                    }
                }
            }
        }
    }

    /**
     * A marker passed as a payload to ask for a rebind of the switch alone.
     */
    object SwitchChangePayload
}
