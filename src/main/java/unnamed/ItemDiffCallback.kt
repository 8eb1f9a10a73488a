/*
 * DiffUtil item callback for Countable lists: contents match by equals, while item identity needs
 * the same class plus an equal provided value or hash code.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

open class ItemDiffCallback : DiffUtil.ItemCallback<Countable>() {

    override fun areContentsTheSame(oldItem: Countable, newItem: Countable): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Countable, newItem: Countable): Boolean {
        // Items of different runtime classes never match, e.g. two objects with equal hash codes
        // but different classes return false.
        if (oldItem::class.java == newItem::class.java) {
            return if (oldItem is ValueProvider<*> && newItem is ValueProvider<*>) {
                oldItem.provideValue() == newItem.provideValue()
            } else {
                oldItem.hashCode() == newItem.hashCode()
            }
        }
        return false
    }
}
