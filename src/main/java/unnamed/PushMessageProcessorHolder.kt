package unnamed

import io.reactivex.Completable

/**
 * Makes the EHR a push message is about the selected one before its screen opens.
 */
class PushMessageProcessorHolder(ehrRepository: EhrRepository) {
    val value = EhrSelection(ehrRepository)

    class EhrSelection(private val ehrRepository: EhrRepository) {
        fun select(ehrId: Long): Completable = Completable.fromAction { ehrRepository.setSelectedEhrId(ehrId) }
    }
}
