package unnamed

import ru.syrivel.lk.common.view.adapter.delegates.caption.AbsPlainTextCaptionWithBodyDelegate

class PlainCaptionDelegate : AbsPlainTextCaptionWithBodyDelegate {

    /**
     * The default shows the bottom divider and has no listener.
     */
    constructor() : super(true, null)

    constructor(
        listener: ((Any) -> Unit)?,
        showBottomDivider: Boolean
    ) : super(showBottomDivider, listener)

    /**
     * A non-CellItem item throws ClassCastException here instead of returning false.
     */
    override fun isForViewType(item: Any, items: List<*>, position: Int) = isForItem(item as CellItem, items)
    override fun isForItem(item: CellItem, list: List<*>): Boolean {
        return item is PlainTextWithCaptionAndButtonsCell
    }

}
