package ru.syrivel.lk.chat.list.view.adapter

import ru.syrivel.lk.chat.list.view.adapter.delegates.ChatListDoctorCellDelegate
import ru.syrivel.lk.common.ehrs.selector.EhrSelectorCellDelegate
import ru.syrivel.lk.glide.GlideUrlBuilder
import unnamed.ChatItemModel
import unnamed.ChatListHeaderBinder
import unnamed.Countable
import unnamed.DoctorPhotoUrlResolver
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.NextPageProgressDelegate
import unnamed.ZeroDataCell3

/**
 * The chat list's cells (moved out of AppointmentSelectionAdapter, its second constructor). Four parameters share
 * one type, so swapped arguments still compile. Mapping: txtColor and touchable go to the EHR selector,
 * textAppearance to zero data. btnText was the button of the empty-list cell (ChatSurveyAnswersDelegate over
 * ChatListEmptyItem; neither class is in the tree, the empty list is the chats' ZeroDataItem), so it has no cell.
 */
class ChatListAdapter(
    txtColor: () -> Unit,
    touchable: () -> Unit,
    textAppearance: () -> Unit,
    cb: GlideUrlBuilder,
    platformProvider: DoctorPhotoUrlResolver,
    btnText: () -> Unit,
    entries: (ChatItemModel) -> Unit
) : ItemsAdapter(ItemDiffCallback()) {

    init {

        delegatesManager.apply {

            addDelegate(LoadingCell(true))
            addDelegate(EhrSelectorCellDelegate(txtColor, touchable))
            addDelegate(ZeroDataCell3(true, onButtonClickListener = textAppearance))
            addDelegate(ChatListHeaderBinder())
            addDelegate(NextPageProgressDelegate())

            addDelegate(ChatListDoctorCellDelegate(cb, entries, platformProvider))
        }
    }

    /** The fragment's names for the differ's list: submitList sets it, currentList reads it. */
    fun submitList(list: List<Countable>) = setItems(list)

    val currentList: List<Countable> get() = items
}
