package unnamed

import ru.avapeter.selfservice.R

/** The settings list's exit row, shown by LogoutButtonAdapter. */
class LogoutButtonItem : Countable {
    override fun count(): Int = R.layout.cell_settings_logout_button
}
