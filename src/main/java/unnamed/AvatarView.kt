/*
 * Styles itself once at construction, centring white text on an oval filled with the primary
 * colour; callers later change only the letters, through setup.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ru.avapeter.selfservice.R

/**
 * Round avatar showing a person's initials; EhrView puts it before the EHR owner's name.
 */
class AvatarView(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.white))
        // The oval fills the view's bounds, so it looks round only when width equals height.
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.primary))
        }
    }

    fun setup(letters: CharSequence) {
        text = letters
    }
}
