package unnamed

import io.reactivex.internal.operators.single.SingleMap
import ru.syrivel.lk.data.pediatrics.checkup.api.services.PediatricsCheckupApiService

class CheckupRepositoryImpl(
    private val api: PediatricsCheckupApiService,
    private val scheduleMapper: MessageGroupMapper,
    private val typeFilter: AppoimentType,
    private val durationMapper: DurationMapper,
    private val clinicInfo: ClinicInfo
) : CheckupRepository {

    /**
     * Looks up the doctor first and ignores the second component; its response passes through
     * typeFilter.
     */
    override fun loadSlots(scheduleId: Long) = clinicInfo.getDoctor()
        .flatMap { (doctorId, _) ->
            api.getAvailableTimeSlots(doctorId, scheduleId)
        }
        .let { slots -> SingleMap(slots) { response -> typeFilter.filter(response) } }
        .flatMap { result -> result.toSingle() }

    /**
     * Needs no doctor lookup; the checkup id and completion flag go straight to the API.
     */
    override fun updateCheckup(checkupId: Long, isCompleted: Boolean) = api
        .updateCheckup(checkupId, UpdateCheckupRequest(isCompleted))
        .let { request -> SingleMap(request) { response -> durationMapper.map(response) } }
        .flatMap { result -> result.toSingle() }

    /**
     * Same doctor-first chain as loadSlots, with scheduleMapper mapping the response.
     */
    override fun loadCheckups() = clinicInfo.getDoctor()
        .flatMap { (doctorId, _) ->
            api.getCheckups(doctorId)
        }
        .let { checkups -> SingleMap(checkups) { response -> scheduleMapper.map(response) } }
        .flatMap { result -> result.toSingle() }
}
