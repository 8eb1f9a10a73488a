/*
 * Singleton cell item for the next-page progress row; count() returns its layout.
 */
package unnamed

import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R

object NextPageProgressItem : CellItem {

    @LayoutRes
    val layoutId: Int = R.layout.cell_next_page_progress

    override fun count(): Int = layoutId

}
