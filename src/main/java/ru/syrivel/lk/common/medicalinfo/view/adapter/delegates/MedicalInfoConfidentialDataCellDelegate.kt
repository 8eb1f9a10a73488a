/*
 * Fills a recycled view with a confidential-analysis cell. It wires the request button to a click
 * action built from the delegate and the cell, sets a minimum height, shows the icon and title,
 * and shows the button with its text only for confidential cells. When shouldAnimate holds, a
 * pre-draw action is queued on the item view at the end of each bind.
 */
package ru.syrivel.lk.common.medicalinfo.view.adapter.delegates

import kotlinx.android.synthetic.main.cell_analysis_confidential.*
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.ConfidentialAnalysisCell
import unnamed.MedicalInfoDraft
import unnamed.ViewCompat2
import unnamed.ViewRunnable
import unnamed.dpToPx
import unnamed.setOnClick
import unnamed.setVisibleIf

class MedicalInfoConfidentialDataCellDelegate(
  internal val clickHandler: (MedicalInfoDraft) -> Unit
) : BaseViewHolderAdapter<ConfidentialAnalysisCell>(
  R.layout.cell_analysis_confidential
) {

  private val shouldAnimate: Boolean = true
  /**
   * The value is in dp and is turned into pixels on each bind, so 300 gives a pixel height that
   * depends on screen density.
   */
  private val minHeight: Int = 300

  override fun onBindCell(
    cell: ConfidentialAnalysisCell,
    holder: CellViewHolder
  ) {
    holder.itemView.apply {
      // The action is built again on each bind, so a reused holder acts on the cell it now shows.
      holder.confidentialAnalysisDataView.button.setOnClick(ConfidentialDataCellAction(this@MedicalInfoConfidentialDataCellDelegate, cell))
      minimumHeight = context.dpToPx(minHeight)
      // The request button is shown only for confidential cells; otherwise buttonTextCode is null and
      // the button is hidden.
      val buttonTextCode = if (cell.isConfidential) cell.buttonTextRes else null
      holder.confidentialAnalysisDataView.apply {
        imageView.setImageResource(cell.iconRes)
        // A null titleRes leaves the text view as it is.
        cell.titleRes?.let { contentTextView.setText(it) }
        button.setVisibleIf(buttonTextCode != null)
        if (buttonTextCode != null) {
          button.setText(buttonTextCode)
        }
      }
      // Runs once before the cell is next drawn
      if (shouldAnimate) {
        ViewCompat2.addPreDrawAction(this, ViewRunnable(this))
      }
    }
  }
}
