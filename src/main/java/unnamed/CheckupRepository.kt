package unnamed

import io.reactivex.Single

/**
 * Pediatric checkup calls of the backend (implemented by CheckupRepositoryImpl); the checkup list
 * and detail view models reach it through ResultHolder4, BoxedPayload and ApiHolder2.
 */
interface CheckupRepository {

    /** One checkup's details (pediatrics/checkups/{id}). */
    fun loadSlots(scheduleId: Long): Single<AppointmentDetailsResponse>

    fun updateCheckup(checkupId: Long, isCompleted: Boolean): Single<*>

    fun loadCheckups(): Single<*>
}
