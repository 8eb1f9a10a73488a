/*
 * Wraps a chat item model and an optional patient type as a diffable list cell.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.patientType.PatientType

class ChatDoctorCell(
    val model: ChatItemModel,
    val patientType: PatientType?
) : DiffableCell {

    override val layoutId = R.layout.cell_chat_list_doctor
    /**
     * Uses the item id, so diffing matches cells by chat item.
     */
    override val stableId: String = model.itemId.toString()
}
