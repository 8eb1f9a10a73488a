/*
 * A list item keyed by its step id, whose count() returns the wish-message step layout id, which
 * is read afresh on each call.
 */
package unnamed

import androidx.annotation.LayoutRes
import ru.avapeter.selfservice.R

class WishMessageStepItem(val stepId: Int) : AdapterItem {
    private val stableId = stepId

    override fun provideValue(): Any = stableId

    @LayoutRes
    override fun count(): Int = layoutRes
    val layoutRes: Int
        get() = R.layout.cell_eco_step_wish_message
}
