package unnamed

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

import ru.syrivel.lk.data.notifications.api.services.NotificationsApiService

/**
 * Строит Completable на основе выбранной медкарты, получаемой из [GetSelectedEhrUseCase].
 */
class NotificationsAckCompletable(
        val notificationsApi: NotificationsApiService,
        val mapper: ErrorResponseConverter,
        val retryPolicy: ItemsView,
        val resolver: GetSelectedEhrUseCase
) : CompletionProvider {

    override fun complete(): SingleFlatMapCompletable<*> {
        val selectedEhrUseCase = resolver.execute()
        // The completable from the consumer starts only after the selected record arrives. An
        // error from that source fails the whole completion.
        return SingleFlatMapCompletable(selectedEhrUseCase, NotificationsAckFunction(this@NotificationsAckCompletable) as io.reactivex.functions.Function<OptionalValue, io.reactivex.CompletableSource>)
    }
}
