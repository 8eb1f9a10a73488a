package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.dashboard.model.wrt.EcoModel

/**
 * One phase row of the eco card: the phase, the ids of all phases of the cycle and the
 * reproductologist's medical record id.
 */
class EcoCell(
    val model: EcoModel,
    val stepIds: List<Int>,
    val medicalRecordId: Int?
) : Countable {
    val ecoId: Int
        get() = model.id

    override fun count(): Int = R.layout.cell_eco_item_in_card
}
