package unnamed

import ru.syrivel.lk.settings.view.adapter.delegates.menu.SettingsMenuSwitchDelegate

class SettingsMenuDiffCallback(private val kind: Int) : ItemDiffCallback() {

    /**
     * Returns a payload only when both items have the expected type and a compared field differs;
     * null otherwise.
     */
    override fun getChangePayload(oldItem: Countable, newItem: Countable): Any? {
        // Kind 0 compares decision cells; any other kind compares settings switch cells.
        return when (kind) {
            0 -> when {
                oldItem is DecisionsListCell && newItem is DecisionsListCell -> when {
                    oldItem.date != newItem.date ||
                            oldItem.doctorName != newItem.doctorName ||
                            oldItem.doctorSpeciality != newItem.doctorSpeciality -> ExaminationsListAdapter.ChangePayload

                    else -> null
                }

                else -> null
            }

            else -> when {
                // Only isChecked is compared, so other field changes produce no switch payload.
                oldItem is SettingsMenuSwitchCell && newItem is SettingsMenuSwitchCell -> when {
                    oldItem.isChecked != newItem.isChecked -> SettingsMenuSwitchDelegate.SwitchChangePayload
                    else -> null
                }

                else -> null
            }
        }
    }
}
