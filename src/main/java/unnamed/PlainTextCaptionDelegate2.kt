package unnamed

import ru.syrivel.lk.common.view.adapter.delegates.caption.AbsPlainTextCaptionWithBodyDelegate

/** The plain caption-with-body cell (its caption may be empty): the full-screen text's RecommendationCell. */
class PlainTextCaptionDelegate2 : AbsPlainTextCaptionWithBodyDelegate<PlainTextCaptionWithBodyCell2>(true, null) {

    override fun isForItem(item: Countable, items: List<Countable>): Boolean = item is PlainTextCaptionWithBodyCell2
}
