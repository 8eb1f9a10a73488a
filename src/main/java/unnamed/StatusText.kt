package unnamed

import androidx.annotation.StringRes
import ru.avapeter.selfservice.R

/**
 * textResId is always a string resource id for the status label.
 */
sealed class StatusText {

    @get:StringRes
    abstract val textResId: Int

    class RecallExitStatus(@StringRes val exitTextResId: Int) : StatusText() {
        /**
         * Fixed label for this status; the exitTextResId passed in does not change it.
         */
        override val textResId: Int = R.string.recall_exit_button_title
    }

    class DoneStatus : StatusText() {
        override val textResId: Int = R.string.done
    }
}
