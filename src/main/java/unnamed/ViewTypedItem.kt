/*
 * An item that reports a layout resource as its view type and can bind itself.
 */
package unnamed

import androidx.annotation.LayoutRes

interface ViewTypedItem {
    @LayoutRes
    fun getViewType(): Int

    fun bind()
}
