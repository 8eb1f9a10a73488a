package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import ru.avapeter.selfservice.R

/**
 * Single dot of the pin code
 */
class PinCodeDotView : FrameLayout {

    /**
     * Create view
     * @param context view context
     */
    constructor(context: Context) : super(
        context,
        null,
        0
    ) {
        // Passing this view as root attaches the inflated dot layout directly to it.
        View.inflate(context, R.layout.view_pin_code_dot, this)
    }
}
