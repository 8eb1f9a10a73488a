/*
 * Binds the dashboard cell that shows the current EHR name and the loyalty points. The EHR view's
 * dropdown and its tap action depend on how many EHRs the cell carries. The points text view is
 * filled according to the LoyaltyProgramResult variant. Both views send taps to the
 * DashboardActions passed to the constructor.
 */
package ru.syrivel.lk.dashboard.view.ehr

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.dashboard.view.ehr.custom.EhrView
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgram
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramMember
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult

import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.DashboardEhrSelectorCell
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import ru.syrivel.lk.dashboard.view.DashboardFragment
import unnamed.setGone
import unnamed.setInvisible
import unnamed.setOnClick
import unnamed.setVisible

class DashboardEhrSelectorCellDelegate(
    private val actions: DashboardFragment.DashboardActions
) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_ehr_selector) {
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // These casts throw ClassCastException if the adapter hands this delegate any other
        // Countable or holder type.
        cell as DashboardEhrSelectorCell
        holder as CellViewHolder

        val setCurrentEhr: EhrView = holder.itemView.findViewById(
            R.id.dashboardEhrSelectorCurrentEhr
        )
        // Two or more EHRs show a dropdown, and a tap opens the selector. With one EHR, or none, a
        // tap goes to onNameClick. For example, 2 EHRs lead to the selector and 1 EHR leads to the
        // name action.
        if (cell.ehrData.ehrs.size > 1) {
            setCurrentEhr.setIsNeedDropdown(true)
            setCurrentEhr.setOnClick(actions::onEhrSelectorClick)
        } else {
            setCurrentEhr.setIsNeedDropdown(false)
            setCurrentEhr.setOnClick(actions::onNameClick)
        }
        // When findEhr is null, setEhrName is not called, so the name is left as it was.
        cell.ehrData.findEhr?.let {
            setCurrentEhr.setEhrName(it.name)
        }

        val points: AppCompatTextView = holder.itemView.findViewById(R.id.dashboardEhrSelectorLoyaltyPoints)
        // The listener is set for every status and passes the whole result, including Disabled and
        // Undefined.
        points.setOnClick {
            actions.onLoyaltyProgramClick(cell.loyaltyProgramResult)
        }
        // Disabled uses setGone and Undefined uses setInvisible, so these two cases differ. An
        // Error still shows the view, with "0".
        when (cell.loyaltyProgramResult) {
            LoyaltyProgramResult.Status.Disabled -> {
                points.setGone()
            }
            LoyaltyProgramResult.Undefined -> {
                points.setInvisible()
            }
            is LoyaltyProgramResult.Status.Error -> {
                points.setVisible()
                points.text = "0"
            }
            is LoyaltyProgramResult.Status.Ok -> {
                points.setVisible()
                // This cast cannot fail, because this branch only runs when the result is Ok.
                val program = (cell.loyaltyProgramResult as LoyaltyProgramResult.Status.Ok).program
                // NotConnected and ZeroPoints both display "0". Only a Points member shows its
                // formattedPoints.
                val content = when (program) {
                    LoyaltyProgram.NotConnected -> "0"
                    is LoyaltyProgramMember.ZeroPoints -> "0"
                    is LoyaltyProgramMember.Points ->
                        program.formattedPoints
                }
                points.text = content
            }
        }
    }
}
