/*
 * Binds a free-text message cell whose send button reports the trimmed text together with the
 * item's stepId. Each bind disables the button, clears the input and attaches a new
 * SendButtonTextWatcher built from itemView. The watcher attached to each input is tracked in a
 * view tag keyed by the input's id. onViewRecycled removes the tagged watcher and clears the tag,
 * so each bind and recycle leaves at most one watcher on an input.
 */
package ru.syrivel.lk.eco.step.view.adapter.delegates

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.SendButtonTextWatcher
import unnamed.WishMessageStepItem
import unnamed.setOnClick

class EcoStepWishMessageCellDelegate(
    val onWishMessageSend: (stepId: Int, message: String) -> Unit
) : BaseViewHolderAdapter<Countable>(
    layoutRes = R.layout.cell_eco_step_wish_message
) {

    /**
     * Holds the watcher from the latest bind; each input keeps its own watcher in a view tag.
     */
    private var textWatcher: SendButtonTextWatcher? = null

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        cell as WishMessageStepItem
        holder as CellViewHolder
        holder.itemView.apply {

            // The button is disabled on every bind, including a reused view whose button was
            // enabled for an earlier item.
            findViewById<AppCompatButton>(R.id.ecoStepWishMessageSendButton).also { button ->
                button.isEnabled = false
            }

            findViewById<TextInputEditText>(R.id.ecoStepWishMessageInput).also { input ->
                input.text?.clear()
            }

            textWatcher = SendButtonTextWatcher(this).also { watcher ->
                findViewById<TextInputEditText>(R.id.ecoStepWishMessageInput).also { input ->
                    (input.getTag(R.id.ecoStepWishMessageInput) as? SendButtonTextWatcher)?.let { input.removeTextChangedListener(it) }
                    input.addTextChangedListener(watcher)
                    input.setTag(R.id.ecoStepWishMessageInput, watcher)
                }
            }

            findViewById<AppCompatButton>(R.id.ecoStepWishMessageSendButton).also { button ->
                button.setOnClick {
                    // The text is read at click time. Null or blank text sends nothing, and "  hi
                    // " is sent as "hi".
                    findViewById<TextInputEditText>(R.id.ecoStepWishMessageInput).text?.toString().also { message ->
                        if (!message.isNullOrBlank())
                            onWishMessageSend.invoke(cell.stepId, message.trim())
                    }
                }
            }

        }
    }

    override fun onViewRecycled(viewHolder: CellViewHolder) {
        viewHolder as CellViewHolder
        viewHolder.itemView.findViewById<TextInputEditText>(R.id.ecoStepWishMessageInput).also { input ->
            (input.getTag(R.id.ecoStepWishMessageInput) as? SendButtonTextWatcher)?.let { input.removeTextChangedListener(it) }
            input.setTag(R.id.ecoStepWishMessageInput, null)
        }
        // This drops only the reference from the latest bind, which may belong to a different row
        // than the one being recycled.
        textWatcher = null
    }

}
