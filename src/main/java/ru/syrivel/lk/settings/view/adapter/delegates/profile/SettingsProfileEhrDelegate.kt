/*
 * Shows one EHR entry in the profile settings list, with its name and formatted id. The row's
 * behaviour depends on selection. An unselected entry gets a selection background and reports its
 * ehrId through onEhrClick. The selected entry has no background and no click. A radio icon
 * mirrors the selection when the cell asks for one, and the edit icon passes the whole cell to
 * onEhrEditClick.
 */
package ru.syrivel.lk.settings.view.adapter.delegates.profile

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.PrettyRadioButton
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.SettingsProfileEhrCell
import unnamed.clearClick
import unnamed.getDrawable
import unnamed.setGone
import unnamed.setOnClick

internal class SettingsProfileEhrDelegate(
    private val onEhrClick: (EhrId) -> Unit,
    private val onEhrEditClick: (SettingsProfileEhrCell) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_settings_profile_ehr) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val cell = item as SettingsProfileEhrCell
        val viewHolder = holder as CellViewHolder

        (viewHolder.findCachedViewById(R.id.settingsEhrNameTextView) as AppCompatTextView).text = cell.name
        (viewHolder.findCachedViewById(R.id.settingsEhrNumberTextView) as AppCompatTextView).text = cell.formattedEhrId

        val container = viewHolder.findCachedViewById(R.id.settingsEhrContainer) as ConstraintLayout
        val isSelected = cell.isSelected

        // Holders are recycled, so both branches set the background and the click. This stops a
        // holder reused from a selected row from keeping its old state, and the reverse.
        if (!isSelected) {
            container.background = container.getDrawable(R.drawable.bg_list_cell_selection)
            container.setOnClick { onEhrClick(cell.ehrId) }
        } else {
            container.background = null
            container.clearClick()
        }

        val radioButton = viewHolder.findCachedViewById(R.id.settingsEhrRadioIcon) as PrettyRadioButton
        // When the radio icon is needed, its checked state equals isSelected. The visibility is
        // set back to VISIBLE to undo a setGone left by an earlier bind.
        if (cell.needRadioButton) {
            radioButton.visibility = View.VISIBLE
            radioButton.isChecked = isSelected
        } else {
            radioButton.setGone()
        }

        val editIcon = viewHolder.findCachedViewById(R.id.settingsProfileEditEhrIconContainer) as FrameLayout
        // The edit click is attached on every bind, whatever the selection. This lets even the
        // selected entry be edited.
        editIcon.setOnClick { onEhrEditClick(cell) }
    }
}
