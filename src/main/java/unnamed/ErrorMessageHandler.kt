/*
 * Maps a ReviewBonusResponse to an ItemState.Item with its bonus and review id, and throws when an
 * error body carries a non-blank message.
 */
package unnamed

class ErrorMessageHandler(
    errorBodyConverter: ErrorBodyConverter,
) : AbstractResponseHandler<ReviewBonusResponse, ItemState>(errorBodyConverter) {
    override fun mapResponse(response: ReviewBonusResponse): ItemState? {
        val savedChange = response
        return ItemState.Item(
            position = savedChange.data?.externalReviewBonuses,
            itemId = savedChange.data?.reviewId,
        )
    }

    override fun handleErrorBody(errorBody: ErrorBody): ItemState? {
        // Null or blank messages fall through to the base handler's result instead of throwing.
        if (!errorBody.message.isNullOrBlank()) {
            throw IllegalStateException(errorBody.message as String)
        }
        return super.handleErrorBody(errorBody)
    }
}
