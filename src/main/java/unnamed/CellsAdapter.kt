package unnamed

import ru.syrivel.lk.launch.view.adapter.LaunchSplashDelegate

class CellsAdapter(private val items: ResultSupplier<DelegateItem>) : ItemsAdapter(ItemDiffCallback()) {

	init {
		// The zero-data delegate is registered first, with swiping enabled.
		delegateManager += ZeroDataCell3(
			swipeMode = true,
			recyclerView = items,
		)
		delegateManager += LaunchSplashDelegate()
	}
}
