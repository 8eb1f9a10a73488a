package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.settings.model.SettingsMenuCellSwitchType

data class SettingsMenuSwitchCell(
    val text: String,
    val isChecked: Boolean,
    val showIndicator: Boolean,
    val switchType: SettingsMenuCellSwitchType,
) : SettingsMenuCell(text), AdapterItem {

    /**
     * count holds a layout resource id here, so every switch row inflates the switch entry layout.
     */
    override val count: Int = R.layout.cell_settings_menu_entry_switch
    /**
     * The payload is always the switch type, never null here, even though the override type allows
     * null.
     */
    override val payload: SettingsMenuCellSwitchType? = switchType
}
