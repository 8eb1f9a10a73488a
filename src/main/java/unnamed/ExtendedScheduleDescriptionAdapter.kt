/*
 * Binds the single schedule-description cell, where the item's two flags pick one title string and
 * one body string. Both casts throw ClassCastException if another item type or holder type reaches
 * this adapter.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

class ExtendedScheduleDescriptionAdapter :
    BaseViewHolderAdapter<Countable>(R.layout.cell_extended_schedule_description) {

    override fun onBindCell(v: Countable, f: RecyclerView.ViewHolder) {
        val a = v as ScheduleDescriptionItem
        val f1 = f as CellViewHolder
        with(f1.itemView) {
            with(findViewById<AppCompatTextView>(R.id.extendedScheduleDescriptionCardTitle)) {
                // isPrimary is checked first, so an item with both flags true gets the
                // has-main-results title. isExpanded only decides the title when isPrimary is
                // false.
                text = when {
                    a.isPrimary -> context.getString(R.string.extended_schedule_has_main_results)
                    a.isExpanded -> context.getString(R.string.extended_schedule_empty_main_results_for_doctor)
                    else -> context.getString(R.string.extended_schedule_empty_main_results)
                }
            }
            with(findViewById<AppCompatTextView>(R.id.extendedScheduleDescriptionCardText)) {
                // The body text depends only on isExpanded. For example, isPrimary true with
                // isExpanded false gives the has-main-results title with the speciality-search
                // text.
                text = if (a.isExpanded) {
                    context.getString(R.string.extended_schedule_doctor_search)
                } else {
                    context.getString(R.string.extended_schedule_speciality_search)
                }
            }
        }
    }
}
