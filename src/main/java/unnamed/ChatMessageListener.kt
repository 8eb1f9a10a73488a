/*
 * Exposes message state as an RxJava Observable and accepts selected message ids.
 */
package unnamed

import io.reactivex.Observable

interface ChatMessageListener {
    val messageState: Observable<VaccinationState>

    fun selectMessage(messageId: Long)
}
