/*
 * Sealed set of screen updates for item loads, item changes and loaded history.
 */
package unnamed

sealed class ScreenUpdate {
	class LoadedItems(val items: List<Countable>) : ScreenUpdate()
	class ItemsUpdate(val items: List<Countable>) : ScreenUpdate()
	class HistoryLoaded(
		items: ArrayList<Countable>,
		val historyLoading: LoadState2,
		var eventList: List<HistoryEvent>,
	) : ScreenUpdate() {
		/**
		 * Exposes the given ArrayList only through the read-only List type.
		 */
		val items: List<Countable> = items
	}
}
