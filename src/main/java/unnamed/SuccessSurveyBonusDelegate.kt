/*
 * Binds success survey bonus cells into the cell_success_survey_bonus layout, filling the
 * description text view with a formatted string containing the cell's bonus.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class SuccessSurveyBonusDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_success_survey_bonus) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // These casts throw ClassCastException if given another cell or holder type.
        cell as SuccessSurveyBonusCell
        holder as CellViewHolder
        holder.itemView.run {
            findViewById<AppCompatTextView>(R.id.successSurveyBonusDescription).text =
                context.getString(R.string.recall_on_sites_bonus_description, cell.bonus)
        }
    }
}
