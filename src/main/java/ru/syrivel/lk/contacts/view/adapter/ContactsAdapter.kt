/*
 * Drives the contacts screen list. It registers one delegate per cell kind, handing each the click
 * callbacks given to the constructor, and compares items with ContactItemDiffCallback. As an
 * IndexPredicate it answers true only for positions that hold a department cell.
 */
package ru.syrivel.lk.contacts.view.adapter

import android.os.Bundle
import ru.syrivel.lk.contacts.view.adapter.delegates.ContactDepartmentDelegate
import ru.syrivel.lk.contacts.view.adapter.delegates.ContactsTopBlockDelegate
import unnamed.ContactItemDiffCallback
import unnamed.DepartmentCell
import unnamed.IndexPredicate
import unnamed.ItemsAdapter
import unnamed.LoadingCell
import unnamed.MapPreviewCell2
import unnamed.SingleHeaderDelegate
import unnamed.ZeroDataCell3

class ContactsAdapter(
    context: Bundle?,
    mapState: () -> Unit,
    onOfficeClick: () -> Unit,
    onConsultationClick: () -> Unit,
    deviceCodeState: () -> Unit,
    onDepartmentClick: (DepartmentCell) -> Unit,
    onLinkClick: (String) -> Unit
) : ItemsAdapter(ContactItemDiffCallback()), IndexPredicate {
    init {
        delegatesManager.apply {
            add(ZeroDataCell3(true, onButtonClickListener = deviceCodeState))
            // The delegate reports only a position. The lambda looks up that item and calls
            // onDepartmentClick only when it is a DepartmentCell, so a position holding any other
            // item type is ignored.
            add(ContactDepartmentDelegate({ position: Int ->
                (getItem(position) as? DepartmentCell)?.let(onDepartmentClick)
            }, onLinkClick))
            add(SingleHeaderDelegate())
            add(LoadingCell(true))
            add(MapPreviewCell2(mapState, context, null))
            add(ContactsTopBlockDelegate(onOfficeClick, onConsultationClick))
        }
    }

    /**
     * For example, a position holding a loading or header cell gives false.
     */
    override fun test(position: Int): Boolean = getItem(position) is DepartmentCell
}
