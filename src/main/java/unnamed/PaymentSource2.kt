package unnamed

/**
 * The count arrives as a Long stream; completed and pending items are fetched separately.
 */
interface PaymentSource2 {
    fun countItems(): Observable2<Long>
    fun getCompletedItems(): PaymentItems
    fun getPendingItems(): PaymentItems
}
