/*
 * Binds a contact-information list cell. It sets the step's description and builds a phone line: a
 * localized title, a space, then the phone number. The number part carries a link span and a bold
 * span. The link span is built from onPhoneClick and step.phone, so the same callback is passed
 * into every bound row.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.common.enableLinkMovement
import ru.avapeter.selfservice.R

class EcoStepContactInformationCell(
    val onPhoneClick: (String) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_eco_step_contact_information) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        with(item as ContactInformationCell) {
            with(holder as CellViewHolder) {
                with(itemView) {
                    findViewById<AppCompatTextView>(R.id.ecoStepContactDescription)
                        .text = step.description

                    val phone = findViewById<AppCompatTextView>(R.id.ecoStepContactPhone)
                    phone.enableLinkMovement()
                    val context = phone.context
                    val phoneLink = SpannableUtils.createLinkSpan(
                        context,
                        onPhoneClick,
                        step.phone
                    )
                    // The trailing space separates the title from the number.
                    val phoneTitle = context.getString(R.string.eco_step_contact_phone_title) + " "
                    with(SpannableString(phoneTitle + step.phone)) {
                        // The number's range is counted from the end, so it stays correct whatever
                        // the title's length. For example, a 6-character title plus the space
                        // gives 7, and a 12-character phone gives a length of 19, so the range is
                        // start 7 to end 19.
                        val start = this.length - step.phone.length
                        val end = this.length
                        SpannableHelper.spanRange(this, phoneLink, start, end)
                        // Both spans cover the same range, so exactly the number is bold and
                        // clickable.
                        SpannableHelper.spanRange(this, StyleSpan(Typeface.BOLD), start, end)
                        phone.text = this
                    }
                }
            }
        }
    }
}
