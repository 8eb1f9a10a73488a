package unnamed

/**
 * Hands the payments list's icon action button clicks to the list's action handler.
 */
class PaymentsListActionCallback(
    private val function: (PaymentsListActionClick) -> Unit
) : IconActionButtonCellClickCallback<PaymentsListActionClick> {
    override fun onResult(result: ErrorBodyConverter2) = function(result as PaymentsListActionClick)
}
