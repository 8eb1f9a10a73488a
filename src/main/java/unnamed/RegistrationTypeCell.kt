/*
 * Pairs a registration type with the title and icon shown in a registration-type list cell.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.registration.type.model.RegistrationType

data class RegistrationTypeCell(
        val registrationType: RegistrationType,
        @StringRes val titleRes: Int,
        @DrawableRes val iconRes: Int
) : ValueProvider<Any> {

    override fun count(): Int = layoutRes
    val layoutRes = R.layout.cell_registration_type

    /**
     * The ordinal follows RegistrationType's declaration order, so reordering that enum changes
     * this value.
     */
    override fun provideValue() = registrationType.ordinal
}
