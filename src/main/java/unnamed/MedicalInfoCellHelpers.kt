package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * What the medical-info cell delegates and adapters call: a position callback given as a plain
 * function, and `add` for registering a delegate with an adapter's delegates manager.
 */
fun invokeWithAdapterPosition(holder: RecyclerView.ViewHolder, listener: (Int) -> Unit) {
    listener(holder.adapterPosition)
}

fun CellViewHolder.invokeWithPosition(listener: (Int) -> Unit) = invokeWithAdapterPosition(this, listener)

fun <T> AdapterDelegatesManager<T>.add(delegate: AdapterDelegate<T>): AdapterDelegatesManager<T> = addDelegate(delegate)
