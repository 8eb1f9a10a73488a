package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

open class ItemsAdapter(
	callback: DiffUtil.ItemCallback<Countable>
) : AsyncListDifferDelegationAdapter<Countable>(callback) {

	fun <T, C> addDelegate(delegate: T) where T : BaseViewHolderAdapter<C>, C : Countable {
		delegatesManager.addDelegate(delegate)
	}

	/**
	 * Returns null rather than throwing for an out-of-range index, e.g. -1.
	 */
	fun getItem(i: Int): Countable? {
		return items.getOrNull(i)
	}

	/** The delegates manager, under the name the debug screen's adapter adds its delegate to. */
	val delegates get() = delegatesManager

}
