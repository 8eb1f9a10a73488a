package ru.syrivel.lk.telemed.chat.view.adapter

import ru.syrivel.lk.telemed.chat.view.delegates.DoctorChatMessageCellDelegate
import ru.syrivel.lk.telemed.chat.view.delegates.PatientChatMessageCellDelegate
import unnamed.DisplayableItem
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.NextPageProgressDelegate
import unnamed.ZeroDataCell3

/**
 * Only patient cells receive onAction, called with a Long and two Strings. Doctor cells get no
 * callback.
 */
internal class ChatAdapter(private val onAction: (Long, String, String) -> Unit) :
        ItemsAdapter<List<DisplayableItem>, List<DisplayableItem>>(ItemDiffCallback()) {

    init {
        with(delegates) {
            add(
                    PatientChatMessageCellDelegate(onAction)
            )

            add(DoctorChatMessageCellDelegate())

            add(
                    ZeroDataCell3(onButtonClick = {
                    })
            )

            add(NextPageProgressDelegate())
        }
    }
}
