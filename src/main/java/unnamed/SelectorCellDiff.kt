/*
 * Gives list-diff change payloads for two cell kinds, so a changed item can be rebound in place.
 * EHR selector cells get a payload when the EHR name differs, and vaccination cells when date,
 * infection or vaccine differs. Any other pair of cell types, or a pair without such a difference,
 * gets null.
 */
package unnamed

import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.vaccinations.list.view.adapter.VaccinationsListCellDelegate

class SelectorCellDiff : ItemDiffCallback() {

    override fun getChangePayload(oldItem: Countable, newItem: Countable): Any? {
        // The callback's items are Countable, so both casts always hold.
        oldItem as Countable
        newItem as Countable
        return when {
            // EHR
            oldItem is EhrSelectorCell && newItem is EhrSelectorCell -> {
                // Only the name is compared, so other changes inside selectedEhr return null here.
                if (oldItem.selectedEhr.ehrName != newItem.selectedEhr.ehrName) {
                    EhrSelectorCellDelegate.ChangePayload
                } else {
                    null
                }
            }
            // VACCINATION
            oldItem is VaccinationCell && newItem is VaccinationCell -> {
                // A change in any one of these three fields is enough to return the payload.
                if ((newItem.date != oldItem.date) || newItem.infection != oldItem.infection || newItem.vaccine != oldItem.vaccine) {
                    VaccinationsListCellDelegate.ChangedPayload
                } else {
                    null
                }
            }
            else -> null
        }
    }
}
