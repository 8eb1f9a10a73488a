/*
 * Describes one settings menu entry for a list adapter: count returns its layout resource, and
 * provideValue returns menuType as its value.
 */
package unnamed

import androidx.annotation.LayoutRes

import ru.avapeter.selfservice.R
import ru.syrivel.lk.settings.model.SettingsMenuCellType

data class SettingsMenuCell(
    val text: String,
    val textColor: Int,
    val menuType: SettingsMenuCellType
) : AdapterItem {

    @LayoutRes
    override fun count(): Int = R.layout.cell_settings_menu_entry

    override fun provideValue(): Any = menuType
}
