/*
 * Shows one schedule time slot as a clickable frame. The cell layout is inflated at construction;
 * bind then fills in the slot name, shows or hides the bonus and attaches the click listener.
 */
package unnamed

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setOnClick
import unnamed.ViewUtils2.setVisible

internal class ScheduleTimeSlotView(context: Context) : FrameLayout(context, null, 0) {

    init {
        inflate(context, R.layout.cell_schedule_time_slot, this)
    }

    /**
     * Looked up by id on each access, not cached.
     */
    private val bonusView: AppCompatTextView
        get() = findViewById(R.id.timeSlotBonusTextView)

    private val slotNameView: AppCompatTextView
        get() = findViewById(R.id.timeSlotTextView)

    fun bind(slot: TimeSlotData, listener: () -> Unit) {
        val slotName = slot.name

        contentDescription = slotName
        slotNameView.text = slotName

        // A null bonus clears the text and hides the view. Otherwise its string form is shown, so
        // a bonus of 5 reads "5".
        bonusView.also { textView ->
            slot.bonus
                ?.also { bonus ->
                    textView.setVisible()
                    textView.text = "$bonus"
                }
                ?: run {
                    textView.text = null
                    textView.setGone()
                }
        }

        // The whole slot is the click target, not just its text.
        this.setOnClick(listener)
    }
}
