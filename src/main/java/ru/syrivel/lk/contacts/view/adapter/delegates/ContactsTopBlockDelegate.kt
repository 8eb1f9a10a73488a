/*
 * Binds the contacts header cell in a RecyclerView. Click listeners are attached once per holder
 * in onViewHolderCreated, and the text and visibility of each view are set on every bind. Phone
 * and contact-button clicks are passed on to the constructor callbacks. The site row opens
 * whatever text it currently shows. Each row's visibility follows hasText of its value, and the
 * button's visibility follows hasContactsButton.
 */
package ru.syrivel.lk.contacts.view.adapter.delegates

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.ContactsTopBlockCell
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.hasText
import unnamed.openUrl
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisibleOrGone

class ContactsTopBlockDelegate(
    @JvmField val onPhoneClick: () -> Unit,
    @JvmField val onContactWithUsClick: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_contacts_top_block) {

    /**
     * Runs once per holder, not per item. Listeners here must not capture item data; they either
     * call the callbacks or read views when clicked.
     */
    override fun onViewHolderCreated(holder: CellViewHolder) {
        (holder.findCachedViewById(R.id.contactWithUsButton) as AppCompatButton)
            .setOnClick(onContactWithUsClick)

        (holder.findCachedViewById(R.id.phoneTextView) as AppCompatTextView)
            .setOnClick {
                onPhoneClick()
            }

        (holder.findCachedViewById(R.id.appSiteTextView) as AppCompatTextView).apply {
            setOnClick {
                // The URL is read from the view when it is clicked, not when the listener is
                // created. So it is always the item.email that onBindCell last wrote, even after
                // the holder is recycled for another item.
                context.openUrl(
                    (holder.findCachedViewById(R.id.appSiteTextView) as AppCompatTextView)
                        .text
                        .toString()
                )
            }
        }
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // These casts throw ClassCastException if the delegate is given any other Countable or
        // holder type.
        item as ContactsTopBlockCell
        holder as CellViewHolder
        (holder.findCachedViewById(R.id.phoneTextView) as AppCompatTextView).text = item.phone
        (holder.findCachedViewById(R.id.appSiteTextView) as AppCompatTextView).text = item.email
        (holder.findCachedViewById(R.id.contactCenterHoursTextView) as AppCompatTextView).text =
            item.workHours

        (holder.findCachedViewById(R.id.phoneTextView) as AppCompatTextView)
            .setVisibleOrGone(item.phone.hasText())
        (holder.findCachedViewById(R.id.appSiteTextView) as AppCompatTextView)
            .setVisibleOrGone(item.email.hasText())
        (holder.findCachedViewById(R.id.contactCenterHoursTextView) as AppCompatTextView)
            .setVisibleOrGone(item.workHours.hasText())
        (holder.findCachedViewById(R.id.contactWithUsButton) as AppCompatButton)
            .setVisibleOrGone(item.hasContactsButton)
    }

}
