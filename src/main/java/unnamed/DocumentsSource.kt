package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

/**
 * Loads the summary attachments of a medical card.
 */
interface DocumentsSource {
    fun getDocuments(ehrId: EhrId): Single<AttachmentsState>
}
