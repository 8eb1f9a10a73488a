package unnamed

import unnamed.Single
class ReceiptsRepository (private val api: AnxietyTestGateway, private val mapper: EhrRepository) {

    fun getReceipts(email: String, receipts: List<Long>, addCredentialsHeader: Boolean): Single<DeepLinkAction> {
        // With the credentials header, the EHRs are loaded again before the fetched result is
        // returned.
        if (addCredentialsHeader) return api.fetchReceipts(email, receipts, addCredentialsHeader).flatMap { mapper.loadEhrs().andThen(Single.just(it)) }

        // Without the header, the fetched result is returned unchanged.
        return api.fetchReceipts(email, receipts, addCredentialsHeader)
    }
}
