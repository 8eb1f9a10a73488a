/*
 * Binds the survey success header cell, and when the item asks for vertical centering it attaches
 * a ViewRunner to the view.
 */
package unnamed

import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class SuccessSurveyHeaderCellDelegate :
  BaseViewHolderAdapter<Countable>(R.layout.cell_success_survey_header) {

  override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
    item as SuccessSurveyHeaderCell
    val viewHolder = holder as CellViewHolder

    if (item.isCenteredVertically) {
      val itemView = viewHolder.itemView
      // OneShotPreDrawListener runs ViewRunner once, just before the next draw after layout, then
      // removes itself.
      OneShotPreDrawListener.add(itemView, ViewRunner(itemView))
    }
  }
}
