/*
 * Creates a Completable chain that first resolves the selected medical record and then continues
 * with a Completable chosen for it.
 */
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

    override fun createCompletion(): SingleFlatMapCompletable<*> {
        val selectedEhrUseCase = resolver.getSelectedEhr()
        // A new chain is built on each call. An error from the record Single ends it without
        // calling the mapper.
        return SingleFlatMapCompletable(selectedEhrUseCase, ConsumerAdapter(6, this@NotificationsAckCompletable))
    }
}
