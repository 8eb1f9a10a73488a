/*
 * Profile settings text row as an adapter item: count() gives its layout and provideValue()
 * returns its type rather than a unique id.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.settings.model.SettingsProfileTextCellType

data class SettingsProfileTextCell(
    val caption: String,
    val content: String,
    val hasAction: Boolean,
    val type: SettingsProfileTextCellType,
) : AdapterItem {

    override fun count(): Int = R.layout.cell_profile_text

    override fun provideValue(): Any = type
}
