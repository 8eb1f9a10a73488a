/*
 * Item adapter that diffs with ItemDiffCallback and renders through one registered delegate.
 */
package unnamed

import ru.syrivel.lk.appointments.preparation.adapter.delegates.AppointmentDetailFeaturesDelegate

class AppointmentsAdapter2 : ItemsAdapter(ItemDiffCallback()) {

    init {
        addDelegate(AppointmentDetailFeaturesDelegate())
    }
}
