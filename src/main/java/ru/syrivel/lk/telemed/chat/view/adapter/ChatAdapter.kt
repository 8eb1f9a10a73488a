/*
 * Configures a list adapter whose delegates render patient and doctor message cells, a zero-data
 * cell and a next-page progress row. Item changes are diffed by ItemDiffCallback.
 */
package ru.syrivel.lk.telemed.chat.view.adapter

import ru.syrivel.lk.telemed.chat.view.delegates.DoctorChatMessageCellDelegate
import ru.syrivel.lk.telemed.chat.view.delegates.PatientChatMessageCellDelegate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.NextPageProgressDelegate
import unnamed.ZeroDataCell3

/**
 * onAction goes only to the patient cell delegate, which supplies its Long and two nullable String
 * values.
 */
internal class ChatAdapter(private val onAction: (Long, String?, String?) -> Unit) :
        ItemsAdapter(ItemDiffCallback()) {

    init {
        with(delegatesManager) {
            addDelegate(
                    PatientChatMessageCellDelegate(onAction)
            )

            addDelegate(DoctorChatMessageCellDelegate())

            addDelegate(
                    ZeroDataCell3(onButtonClickListener = {
                    })
            )

            addDelegate(NextPageProgressDelegate())
        }
    }
}
