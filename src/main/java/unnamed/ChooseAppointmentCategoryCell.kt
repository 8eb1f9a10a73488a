/*
 * Adapter cell for an appointment category: provideValue returns the category's name and count
 * returns the fixed category-cell layout resource.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

data class ChooseAppointmentCategoryCell(
    val category: AppointmentCategoryTypeModel,
    val title: String,
    val content: String?,
    val modeUrl: String?,
    val iconRes: Int
): AdapterItem {
    override fun provideValue() = categoryName

    override fun count() = layoutRes

    val categoryName = category.name

    val layoutRes = R.layout.cell_appointment_category
}
