/*
 * Models a schedule screen as one of three states: loading, an error holding a zero-data cell, or
 * loaded info carrying cells plus doctor, department, price and appointment details. Code can
 * branch exhaustively over these sealed subclasses.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.common.VaccinationInfoModel
import ru.syrivel.lk.domain.common.price.BookingPrice
import ru.syrivel.lk.domain.departments.model.DepartmentModel

sealed class ScheduleState {

    /**
     * Carries no data, so one shared instance serves every loading state.
     */
    object Loading : ScheduleState()
    data class Error(
        val zeroDataCell: ZeroDataItem,
    ) : ScheduleState()

    data class Info(
        val cells: List<CellItem>,
        val doctorId: Long,
        val departmentId: Long,
        val doctorName: String,
        val doctorPhotoUrl: String,
        val doctorSpecialities: List<String>,
        val preparationInfo: String, //подготовка к приему
        val preparationInfoHtml: String?,
        val department: DepartmentModel, // отделение
        val price: BookingPrice?, //цена
        val priceInfo: String?,
        val contraindications: String?, //противопоказания
        val diagnosticInfo: String?, // диагностика
        val vaccination: VaccinationInfoModel?, // прививка
        val appointmentFeatures: String?, // дополнительно
        val serviceInfo: String?,
        val appointmentTypeText: String,
        val insuranceInfo: String?, //ДМС приём по страховке
    ) : ScheduleState()

}
