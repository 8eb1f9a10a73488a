/*
 * Draws a table inside a list cell. Each bind clears the horizontal scroll container and builds a
 * new TableLayout from the item's tableData: first a header row, then a divider, then one TableRow
 * for each entry in rows, with one text cell for each pinCodes value. The danger colour is read
 * when a holder is created and stored on the adapter. Every bind uses it to colour a marker after
 * the first cell of rows where isPinEnabled is true.
 */
package unnamed

import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.common.setMediumTypeface
import ru.avapeter.selfservice.R

class AnalysisDetailTableCell: BaseViewHolderAdapter<Countable>(R.layout.cell_analysis_detail_table) {

    /**
     * Stays 0 (fully transparent) until onViewHolderCreated runs. Markers coloured before that are
     * invisible.
     */
    @ColorInt
    var dangerIconColor: Int = 0

    /**
     * Runs for every new holder and overwrites the same shared field each time. All holders
     * therefore end up with the colour from the last holder's context.
     */
    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        dangerIconColor = viewHolder.itemView.getColorCompat(R.color.dangerous_icon_background)
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        with(holder as CellViewHolder) {
            // The item must be an AnalysisDetailTableCell2 and the holder a CellViewHolder; any
            // other type throws ClassCastException here.
            with(item as AnalysisDetailTableCell2) {
                // Recycled holders still hold the table from their last bind. A
                // HorizontalScrollView accepts only one child, so adding a second table without
                // clearing first would throw IllegalStateException.
                itemView.findViewById<HorizontalScrollView>(R.id.tableScrollView).removeAllViews()
                val divider = View(contentView.context)
                divider.setBackgroundResource(R.drawable.bg_list_cell_divider)
                val table = TableLayout(contentView.context)
                val row = TableRow(contentView.context)
                // Stretches all columns, so the table fills the scroll view's width when its
                // content is narrower.
                table.isStretchAllColumns = true
                //Add cells with header
                tableData.header.forEachIndexed { index, headerText ->

                    val cell = TextView(contentView.context)
                    cell.text = headerText
                    // Right padding of 64 px goes on every column except the last. With 3 headers,
                    // indexes 0 and 1 are padded and index 2 is not.
                    if (index < tableData.header.size - 1)
                        cell.setPadding(0, 16, 64, 16)
                    row.addView(cell)

                }
                // Only the header row gets explicit layout params: full width, wrap height, weight
                // 1.
                row.layoutParams = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
                table.addView(row)
                table.addView(divider)
                //Add cell rows
                tableData.rows.forEach { rowItem ->
                    val tableRowView = TableRow(contentView.context)
                    //Add cells
                    rowItem.pinCodes.forEachIndexed { index, cellData ->
                        val cell = AppCompatTextView(contentView.context, null)
                        // Body cells take the SmallTextBody style. Header cells keep the default
                        // TextView appearance.
                        cell.setTextAppearance(cell.context, R.style.SmallTextBody)

                        // Caps the first column at 500 px, so long first values wrap instead of
                        // pushing the other columns off screen.
                        if (index == 0) cell.maxWidth = 500
                        if (rowItem.isPinEnabled && index == 0) {
                            // Appends a two-character suffix. spanRange then colours only the last
                            // character (lastIndex until length). For "1234" the string has 6
                            // characters, so the span covers index 5 to 6.
                            val numbers = "$cellData\u00A0\u25CF"
                            cell.text = numbers.spanRange(
                                ForegroundColorSpan(dangerIconColor),
                                numbers.lastIndex,
                                numbers.length
                            )
                        } else cell.text = cellData

                        // Applies to every cell of a pin-enabled row, not only the first one.
                        if (rowItem.isPinEnabled)
                            cell.setMediumTypeface()

                        // Uses the same padding rule as the header, so body columns line up with
                        // the header columns.
                        if (index < rowItem.pinCodes.size - 1)
                            cell.setPadding(0, 16, 64, 16)
                        tableRowView.addView(cell)

                    }
                    table.addView(tableRowView)

                }
                val horizontalScrollView = itemView.findViewById<HorizontalScrollView>(R.id.tableScrollView)
                horizontalScrollView.addView(table)
            }
        }
    }
}
