/*
 * Models appointment information as a closed set of cases: nothing to show, full details with
 * price, discounts, doctor metadata and department, preparation metadata, or plain text, which may
 * be null.
 */
package unnamed

import ru.syrivel.lk.appointments.make.success.common.PreparationMetadata
import ru.syrivel.lk.common.view.custom.doctor.DoctorViewMetadata
import ru.syrivel.lk.common.view.price.FormattedPriceWithInfo
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.departments.model.DepartmentModel

sealed class AppointmentInfo : ErrorBodyConverter2() {
    class Empty : AppointmentInfo()
    /**
     * Each discount-related and descriptive field except price and type text is nullable on its
     * own, so none of them implies another is present.
     */
    class AppointmentDetails(
        val price: Long,
        val discountId: Long?,
        val appointmentTypeText: String,
        val discounts: List<AppointmentDiscountInfo>?,
        val metadata: DoctorViewMetadata?,
        val priceInfo: FormattedPriceWithInfo?,
        val department: DepartmentModel?,
    ) : AppointmentInfo()

    class Preparation(val preparation: PreparationMetadata) : AppointmentInfo()
    class Text(val text: String?) : AppointmentInfo()
}
