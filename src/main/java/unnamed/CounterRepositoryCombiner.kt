/*
 * Derives notification counters from the EHR ids that repository emits, passing the mapped id
 * stream through switchMap with a CallbackDispatcher. countItems combines those counters with the
 * latest feature toggles, while getCompletedItems and getPendingItems wrap the same counter stream
 * with their own mappers. Each method builds a new chain from repository.observeEhrIds() on every
 * call.
 */
package unnamed

class CounterRepositoryCombiner(
        @JvmField val repository: EhrIdSource,
        @JvmField val settings: ItemsView,
        @JvmField val sources: BoxedItem
) : PaymentSource2 {

    override fun countItems(): Observable2<Long> {
        val counter = Observable2.combineLatest(
                observeEhrNotifications(),
                sources.item.observeFeatureToggles(),
                CountCombiner<NotificationCounters, FeatureToggles, Long>()
        )

        return counter
    }

    override fun getCompletedItems(): MappedObservable<*, *> {
        val notifications = observeEhrNotifications()
        val mapper = CompletedItemsMapper(1)

        return MappedObservable(
                notifications,
                mapper
        )
    }

    override fun getPendingItems(): MappedObservable<*, *> {
        val notifications = observeEhrNotifications()
        val mapper = PendingItemsMapper(1)

        return MappedObservable(
                notifications,
                mapper
        )
    }

    fun observeEhrNotifications(): Observable2<NotificationCounters> {
        val ids = repository.observeEhrIds()
        val idMapper = EhrIdMapper()
        val result = EhrCombiner(ids, idMapper).switchMap(CallbackDispatcher(4, this))

        return result
    }

    class CountCombiner<T1, T2, R> : Converter<T1, T2, R> {
        override fun apply(t1: T1, t2: T2): R {
            val toggles = t2 as FeatureToggles
            val counters = t1 as NotificationCounters
            val finances = toggles.finances

            // Pending items count only when finances and bills-for-pay are both enabled: count 3
            // and pendingItems 2 give 5 with both flags on, or 3 if either is off.
            val l: Long = if (finances.enabled && finances.billsForPayEnabled)
                counters.pendingItems
            else
                0L

            // The Long sum is cast unchecked to R, so R must be Long, as it is in countItems.
            return (counters.count + l) as R
        }
    }
}
