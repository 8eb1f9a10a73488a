/*
 * Converts a paged list response into a MedicalServiceListModel, building one MedicalServiceModel
 * per data entry from its title and optional discount info.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel

class AppointmentScheduleMapper(
    chainFactory: ServiceProxyFactory,
) : AbstractResponseHandler<PagedListResponse, MedicalServiceListModel>(
    chainFactory,
) {

    /**
     * Missing pagination gives -1 for both page fields, and missing data gives an empty list; a
     * null title becomes an empty string, while a null discountInfo stays null.
     */
    override fun mapResponse(apiResponse: PagedListResponse): MedicalServiceListModel {
        return MedicalServiceListModel(
            totalPages = apiResponse.pagination?.totalPages ?: -1,
            currentPage = apiResponse.pagination?.page ?: -1,
            medicalServices = apiResponse.data?.map {
                MedicalServiceModel(
                    it.title.orEmpty(),
                    it.discountInfo?.run {
                        AppointmentDiscountInfo(
                            label,
                            description
                        )
                    }
                )
            } ?: listOf(),
        )
    }
}
