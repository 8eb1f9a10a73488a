package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Passes the holder's current adapter position to the listener (the caption cells' click handlers call this). */
fun invokeWithAdapterPosition(holder: RecyclerView.ViewHolder, listener: ValueFunction<Int, Unit>) {
    listener.invoke(holder.adapterPosition)
}
