package unnamed

import ru.syrivel.lk.launch.view.adapter.LaunchSplashDelegate

class CellsAdapter(private val items: () -> Unit) : ItemsAdapter(ItemDiffCallback()) {

	init {
		// The zero-data delegate is registered first, animated; its button runs items.
		delegatesManager.addDelegate(ZeroDataCell3(
			animate = true,
			onButtonClickListener = items,
		))
		delegatesManager.addDelegate(LaunchSplashDelegate())
	}
}
