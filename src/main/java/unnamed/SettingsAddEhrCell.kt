/*
 * Adapter cell that supplies its text as the value and the settings layout resource id from
 * count().
 */
package unnamed

import ru.avapeter.selfservice.R

internal data class SettingsAddEhrCell(val text: String) : AdapterItem {
    override fun provideValue(): Any {
        return text
    }

    override fun count(): Int = R.layout.cell_settings_add_ehr
}
