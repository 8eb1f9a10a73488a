/*
 * Binds a date-and-time cell by putting the cell's text into the date view, with a time zone hint
 * appended outside Moscow time. Optional dp values from the cell then adjust the title's top
 * padding and the root layout's bottom padding, leaving the other sides of each view unchanged.
 */
package ru.syrivel.lk.appointments.details.view.adapter.delegates

import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import java.util.TimeZone
import kotlinx.android.synthetic.main.cell_appointment_date.view.*
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellItem
import unnamed.Countable
import unnamed.CellViewHolder
import unnamed.DateTimeCell
import unnamed.SpannableHelper
import unnamed.dpToPx
import unnamed.getColor
import unnamed.ViewUtils2.getString

class AppointmentDetailDateDelegate :
    BaseViewHolderAdapter<CellItem>(R.layout.cell_appointment_date) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder): Unit = with(holder as CellViewHolder) {
        val cell = item as DateTimeCell

        // Outside the Moscow time zone the date is followed by a caption-coloured time zone hint
        itemView.dateTextView.text = if (TimeZone.getDefault() == TimeZone.getTimeZone("Europe/Moscow"))
            cell.text
        else {
            val hint = itemView.getString(R.string.moscow_time_zone_hint)
            val text = "${cell.text} $hint"
            // The coloured range starts where the hint begins, so the space and the date keep the
            // default colour. For example, a 10-character cell text and a 6-character hint give a
            // 17-character string, coloured from 11 to 17.
            SpannableHelper.spanRange(
                text,
                ForegroundColorSpan(itemView.getColor(R.color.text_caption)),
                text.length - hint.length,
                text.length
            )
        }


        // Padding is changed only when the cell supplies a value, which is passed through dpToPx
        // before use.
        cell.titlePaddingTopDp?.let {
            with(itemView.titleTextView) {
                setPadding(paddingLeft, itemView.dpToPx(it), paddingRight, paddingBottom)
            }
        }

        cell.rootPaddingBottomDp?.let {
            with(itemView.cellRootLayout) {
                setPadding(paddingLeft, paddingTop, paddingRight, itemView.dpToPx(it))
            }
        }
    }
}
