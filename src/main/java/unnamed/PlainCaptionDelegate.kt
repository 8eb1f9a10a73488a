/*
 * Caption delegate that claims only PlainTextWithCaptionAndButtonsCell items and optionally
 * forwards clicks to a listener.
 */
package unnamed

import ru.syrivel.lk.common.view.adapter.delegates.caption.AbsPlainTextCaptionWithBodyDelegate

class PlainCaptionDelegate : AbsPlainTextCaptionWithBodyDelegate<PlainTextCaptionWithBodyCell2> {

    constructor() : super(true, null)

    /**
     * The no-argument form shows the bottom divider and has no listener. In this form the listener
     * is wrapped as a ValueFunction that passes it the Int.
     */
    constructor(
        listener: ((Any) -> Unit)?,
        showBottomDivider: Boolean
    ) : super(showBottomDivider, listener?.let { l -> object : ValueFunction<Int, Unit> { override fun invoke(p1: Int) = l(p1) } })

    /**
     * Only the date rows (PlainTextWithCaptionAndButtonsCell) among the caption cells.
     */
    override fun isForItem(item: Countable, list: List<Countable>): Boolean {
        return item is PlainTextWithCaptionAndButtonsCell
    }

}
