/*
 * Joins a local store and a remote API for recommended slots. Slot details and previews come back
 * as SourceObservable wrappers built around this repository and the given id. Booking and
 * rescheduling first update the store and then wrap the matching API call in a ResultCompletable.
 */
package unnamed

import ru.syrivel.lk.data.recommended.api.services.RecommendedApiService

class RecommendedRepository(
    @JvmField val store: RecommendedStore,
    @JvmField val apiService: RecommendedApiService,
) : RecommendedRepositoryContract {

    override fun getSlotDetails(slotId: Long): SourceObservable<RecommendedSlotDetails> {
        return SourceObservable(SlotDetailsSource(this, slotId))
    }

    override fun getSlotPreview(bookingId: Long): SourceObservable<RecommendedSlotPreview> {
        return SourceObservable(SlotPreviewSource(this, bookingId))
    }

    override fun bookSlot(
        isChildPatient: Boolean,
        slotId: Long,
        patientId: Long,
    ): ResultCompletable {
        // The cache is cleared and the child flag stored when this method is called, before the
        // request is built, so the store changes even if the returned completable later fails.
        store.clearPatientCache(patientId)
        store.setHasChildren(patientId, isChildPatient)
        return ResultCompletable(
            apiService.sendChildPatientHasChildren(
                slotId,
                patientId,
                HasChildrenBody(isChildPatient),
            ),
        )
    }

    override fun rescheduleSlot(appointmentId: Long, isChildPatient: Boolean): ResultCompletable {
        // Here the appointment id is the store key for both calls, where bookSlot uses the patient
        // id.
        store.clearPatientCache(appointmentId)
        store.setHasChildren(appointmentId, isChildPatient)
        return ResultCompletable(
            apiService.sendMainPatientHasChildren(
                appointmentId,
                HasChildrenBody(isChildPatient),
            ),
        )
    }

    override fun requestCheckupCall(): ResultCompletable {
        return ResultCompletable(apiService.requestCheckupCall())
    }
}
