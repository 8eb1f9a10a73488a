package unnamed

import io.reactivex.Observable

/**
 * Observes the count of the selected record's unviewed chat messages (the More screen's chat badge).
 */
fun interface ObserveSelectedEhrChatUnviewedMessageNotificationsCountUseCase {
    operator fun invoke(): Observable<Long>
}
