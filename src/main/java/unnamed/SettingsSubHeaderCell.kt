package unnamed

import ru.avapeter.selfservice.R

data class SettingsSubHeaderCell(
    val text: String
) : AdapterItem {
    /**
     * The text, unchanged, is the cell's value.
     */
    override fun provideValue(): Any = text

    override fun count() = R.layout.cell_settings_subheader
}
