/*
 * Lets a BaseFragment receive the id of a moved appointment. The listener is registered on the
 * current fragment of the parent nav host under a fixed key, and results without a valid id are
 * dropped.
 */
package ru.syrivel.lk.appointments.common.move

import unnamed.setFragmentResultListener

import ru.syrivel.lk.common.view.fragments.BaseFragment

import unnamed.currentFragment
import unnamed.findParentNavHost

@Suppress("LABEL_NAME_CLASH")
internal object MoveAppointmentFragmentResult {
    fun BaseFragment.setMovedAppointmentListener(
        listener: (Long) -> Unit,
    ) {
        // If there is no parent nav host or current fragment, no listener is registered.
        findParentNavHost(this)?.currentFragment()?.setFragmentResultListener(LISTENER_KEY) { _, bundle ->
            val id = bundle.getLong(LISTENER_KEY_PARAMS, -1)
            // -1 is the default for a missing id, so it means no moved appointment.
            if (id != -1L) {
                listener.invoke(id)
            }
        }
    }

    private const val LISTENER_KEY = "MoveAppointmentFragmentListener"
    private const val LISTENER_KEY_PARAMS = "$LISTENER_KEY" + "Bundle"
}
