/*
 * Diff callback that treats any two FaqBannerCell items as the same item, and any two MoreMainCell
 * or FaqBannerCell items as having unchanged content.
 */
package unnamed

class ItemEqualityComparator: ItemDiffCallback() {
    override fun areItemsTheSame(oldItem: Countable, newItem: Countable): Boolean {
        return if (oldItem is FaqBannerCell && newItem is FaqBannerCell) {
            true
        } else {
            // Other pairs fall back to equals.
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: Countable, newItem: Countable): Boolean {
        return if (oldItem is MoreMainCell && newItem is MoreMainCell) {
            true
        } else if (oldItem is FaqBannerCell && newItem is FaqBannerCell) {
            true
        } else {
            // Mixed or other types defer to the base comparison.
            super.areContentsTheSame(oldItem, newItem)
        }
    }

}
