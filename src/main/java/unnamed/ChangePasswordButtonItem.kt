/*
 * Adapter item for a settings button whose provideValue and count both return the same layout
 * resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class ChangePasswordButtonItem : AdapterItem {
    val id: Int = R.layout.cell_settings_change_password_button
    val layoutId: Int = R.layout.cell_settings_change_password_button

    override fun provideValue(): Any {
        return id
    }

    override fun count(): Int {
        return layoutId
    }
}
