package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsModel

/**
 * Instructions kept in the config: telemed ones and the appointment "how it works" ones, by id.
 */
interface SummaryLookupService {
    fun fetchSummaryFor(configId: String): Single<List<TelemedInstructionsModel>>

    fun fetchAttachmentsFor(configId: String): Single<List<TelemedInstructionsModel>>
}
