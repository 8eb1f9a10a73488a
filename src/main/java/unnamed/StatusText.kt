package unnamed

import androidx.annotation.StringRes
import ru.avapeter.selfservice.R

/**
 * textResId is always a string resource id for the status label.
 */
sealed class StatusText {

    @get:StringRes
    abstract val textResId: Int

    class RecallExitStatus(val bonus: Int) : StatusText() {
        /**
         * Fixed label for this status; bonus is the points the recall earns (RecallOnSitesCellBuilder).
         */
        override val textResId: Int = R.string.recall_exit_button_title
    }

    class DoneStatus : StatusText() {
        override val textResId: Int = R.string.done
    }
}
