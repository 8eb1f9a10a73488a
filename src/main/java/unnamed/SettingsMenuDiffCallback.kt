/*
 * Diff callback that gives a change payload only for a pair of settings switch cells whose checked
 * state differs. The when on kind has only an else branch, so kind never changes the result.
 */
package unnamed

import ru.syrivel.lk.settings.view.adapter.delegates.menu.SettingsMenuSwitchDelegate

class SettingsMenuDiffCallback(private val kind: Int) : ItemDiffCallback() {

    override fun getChangePayload(oldItem: Countable, newItem: Countable): Any? {
        // Every kind compares settings switch cells (kind 0, the decision cells, is DecisionsListDiffCallback).
        return when (kind) {
            else -> when {
                // For example, old checked and new unchecked yields SwitchChangePayload. Equal
                // states, or any other cell types, yield null.
                oldItem is SettingsMenuSwitchCell && newItem is SettingsMenuSwitchCell -> when {
                    oldItem.isChecked != newItem.isChecked -> SettingsMenuSwitchDelegate.SwitchChangePayload
                    else -> null
                }

                else -> null
            }
        }
    }
}
