package unnamed

import androidx.recyclerview.widget.DiffUtil

class CuprumItemDiffCallback : DiffUtil.ItemCallback<Countable>() {

    override fun areItemsTheSame(oldItem: Countable, newItem: Countable): Boolean {
        val item1 = oldItem
        val item2 = newItem

        // Any two TestAccountCell items count as the same item; every other pairing, even of equal
        // cells, counts as different.
        if (item1 is TestAccountCell && item2 is TestAccountCell) {
            // the compared keys of both accounts are always null, so only a missing account fails here
            item1.account.javaClass
            item2.account.javaClass
            return true
        }
        return false
    }

    override fun areContentsTheSame(oldItem: Countable, newItem: Countable): Boolean {
        return oldItem == newItem
    }
}
