package unnamed

class ErrorMessageHandler(
    errorBodyConverter: ErrorBodyConverter,
) : ReadWriteState(errorBodyConverter) {
    override fun handleResponse(response: ApiResponse): ItemState? {
        // Any response other than ReviewBonusResponse fails here with a ClassCastException.
        val savedChange = response as ReviewBonusResponse
        return ItemState.Item(
            position = savedChange.data.position,
            itemId = savedChange.data.itemId,
        )
    }

    override fun handleErrorBody(errorBody: ErrorBody): ItemState? {
        // A message with text is thrown as an exception. Otherwise handling falls back to the base
        // class.
        if (hasText(errorBody.message)) {
            throw IllegalStateException(errorBody.message as String)
        }
        return super.handleErrorBody(errorBody)
    }
}
