package unnamed

import ru.avapeter.selfservice.R

data class SettingsSubHeaderCell(
    val text: String
) : TextDisplayable {
    /**
     * Shows the text unchanged.
     */
    override val displayText = text

    override val layoutRes = R.layout.cell_settings_subheader
}
