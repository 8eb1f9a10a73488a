/*
 * Builds RxJava Singles for checkup data from PediatricsCheckupApiService. Both reads first
 * resolve the selected id through clinicInfo.getDoctor() and pass its value to the api; the update
 * calls the api directly. Each api Single is wrapped in SingleMap with its own mapper, and the
 * mapped result is then flattened through toSingle().
 */
package unnamed

import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.data.pediatrics.checkup.api.services.PediatricsCheckupApiService

class CheckupRepositoryImpl(
    val api: PediatricsCheckupApiService,
    private val scheduleMapper: MessageGroupMapper,
    private val typeFilter: AppointmentType2,
    private val durationMapper: CheckupUpdateResponseMapper,
    private val clinicInfo: SelectedEhrIdStorage
) : CheckupRepository {

    /**
     * Looks up the selected ehr first; its response passes through typeFilter.
     */
    override fun loadSlots(scheduleId: Long) = clinicInfo.getDoctor()
        .flatMap { ehrId ->
            api.getCheckupDetail(scheduleId, ehrId.value)
        }
        .let { slots -> SingleMap(slots, typeFilter) }
        .flatMap { result -> result.toSingle() }

    /**
     * Sends only the completion flag, wrapped in VisitedPayload, for the given checkup id.
     */
    override fun updateCheckup(checkupId: Long, isCompleted: Boolean) = api
        .updateCheckup(checkupId, VisitedPayload(isCompleted))
        .let { request -> SingleMap(request, durationMapper) }
        .flatMap { result -> result.toSingle() }

    override fun loadCheckups() = clinicInfo.getDoctor()
        .flatMap { ehrId ->
            api.getCheckups(ehrId.value)
        }
        // The list mapper takes any ApiResponse2 body and casts it to CheckupResponse itself.
        .let { checkups -> SingleMap(checkups.map { it as retrofit2.Response<ApiResponse2> }, scheduleMapper) }
        .flatMap { result -> result.toSingle() }
}
