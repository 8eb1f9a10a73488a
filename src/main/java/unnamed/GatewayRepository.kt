package unnamed

import io.reactivex.Single

/**
 * The bank cards gateway: deletes a saved card by its id.
 */
interface GatewayRepository {
    fun deleteCard(cardId: String): Single<*>
}
