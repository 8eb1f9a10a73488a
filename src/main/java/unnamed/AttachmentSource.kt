/*
 * Loads one attachment by its UUID for a survey request, as an Rx Single.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface AttachmentSource {
    fun loadAttachment(request: SurveyRequest2, attachmentUuid: String): SingleFlatMap<*, *>
}
