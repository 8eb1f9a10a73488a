/*
 * Binds one seasonal vaccination cell by casting the generic item and holder to their concrete
 * types. It then builds a VaccinationView config whose click action picks a route: it opens the
 * booking when one exists, or passes the vaccination's phone value to the URL callback. Finally it
 * applies the config to the card in the cell layout.
 */
package ru.syrivel.lk.recommendations.vaccination.screen.view.delegate

import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationView

import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.CellViewHolder
import unnamed.VaccinationCellItem
import unnamed.VaccinationData

internal class SeasonalVaccinationCellDelegate(
    private val onCellClick: (VaccinationData.Booking) -> Unit,
    private val onUrlClick: (String) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_seasonal_vaccination) {
    override fun onBindCell(viewModel: Countable, viewHolder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if this delegate is handed any other item or holder
        // type.
        viewModel as VaccinationCellItem
        viewHolder as CellViewHolder

        val vaccination = viewModel.vaccination
        val booking = vaccination.booking

        val vaccinationConfig =
            VaccinationView.Config(viewModel.vaccination) {
                // The booking is read once before the lambda is built, so a click uses the booking
                // present at bind time.
                if (booking != null)
                    onCellClick(booking)
                else onUrlClick(viewModel.vaccination.phone)
            }

        viewHolder.itemView.findViewById<VaccinationView>(R.id.referralVaccinationCard)
            .setup(vaccinationConfig)
    }
}
