package unnamed

import ru.syrivel.lk.auth.registration.type.model.RegistrationType
import ru.syrivel.lk.auth.registration.type.view.adapter.cells.RegistrationTypeCellDelegate

class RegistrationTypeAdapter(
    onClick: (type: RegistrationType) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        // One delegate: every item is a registration-type cell; a click reports its type.
        addDelegate(RegistrationTypeCellDelegate(onClick))
    }

    fun submitList(list: List<Countable>) {
        items = list
    }
}
