package unnamed

import io.reactivex.Single
class ReceiptsRepository (private val api: AnxietyTestGateway, private val mapper: EhrRepository) {

    fun getReceipts(email: String, receipts: List<Long>, addCredentialsHeader: Boolean): Single<DeepLinkAction> {
        // With the credentials header, the fetched result goes through `fetchEhr` before it is
        // returned.
        if (addCredentialsHeader) return api.fetchReceipts(email, receipts, addCredentialsHeader).flatMap { mapper.fetchEhr(it) }

        // Without the header, the fetched result is returned unchanged.
        return api.fetchReceipts(email, receipts, addCredentialsHeader)
    }
}
