/*
 * A singleton list header item whose value is a fixed key and whose count() returns its layout
 * resource id.
 */
package unnamed

import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R

object LoyaltyHeaderItem : AdapterItem {
    private val KEY = "loyalty_program_header"

    override fun provideValue(): Any = KEY

    @LayoutRes
    override fun count(): Int = layoutRes
    val layoutRes = R.layout.cell_loyalty_program_operations_header
}
