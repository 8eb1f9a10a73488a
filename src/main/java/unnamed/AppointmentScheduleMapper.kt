package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel

class AppointmentScheduleMapper(
    chainFactory: ServiceProxyFactory,
) : AbstractResponseHandler(
    chainFactory = chainFactory,
) {

    override fun resolveResponse(apiResponse: ApiResponse): Any {
        // Only PagedListResponse is accepted; any other type throws ClassCastException.
        apiResponse as PagedListResponse
        return MedicalServiceListModel(
            pagesCount = apiResponse.pagination?.totalPages.intOrMinusOne(),
            currentPage = apiResponse.pagination?.page.intOrMinusOne(),
            model = apiResponse.data?.map {
                // A null data list yields an empty model list, never null; missing discountInfo
                // leaves the discount null.
                MedicalServiceModel(
                    it.title,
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
