package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.settings.model.SettingsMenuCellSwitchType

data class SettingsMenuSwitchCell(
    val text: String,
    val isChecked: Boolean,
    val showIndicator: Boolean,
    val switchType: SettingsMenuCellSwitchType,
) : AdapterItem {

    /**
     * count() returns a layout resource id, so every switch row inflates the switch entry layout.
     */
    override fun count(): Int = R.layout.cell_settings_menu_entry_switch
    /**
     * The value is the switch type, never null.
     */
    override fun provideValue(): Any = switchType
}
