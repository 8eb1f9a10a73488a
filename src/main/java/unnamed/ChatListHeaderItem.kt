/*
 * Header row for a chat list adapter; it reports its layout resource id as its count and that id's
 * decimal text as its value.
 */
package unnamed

import ru.avapeter.selfservice.R

class ChatListHeaderItem : AdapterItem {

    val layoutId = R.layout.cell_chat_list_header

    val layoutIdText = layoutId.toString()

    /**
     * Returns the raw resource id, not a number of rows.
     */
    override fun count(): Int = layoutId

    override fun provideValue(): Any = layoutIdText
}
