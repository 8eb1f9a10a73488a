package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable
import ru.syrivel.lk.common.view.fragments.BaseFragment
import java.util.Calendar
import java.util.regex.Pattern

/**
 * Helpers the booking confirmation screen (ConfirmAppointmentFragment) names: day arithmetic for its
 * analytics buckets, the phone span of its error texts, the payer radio tint and the screen that
 * receives a moved appointment's id.
 */

/** Moves [calendar] by [days] days. */
fun addDays(days: Int, calendar: Calendar) = calendar.add(Calendar.DAY_OF_MONTH, days)

/** Start (00:00) of the current day. */
fun todayCalendar(): Calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** Sets [span] on the first part of [text] that matches [pattern]; text without a match stays plain. */
fun applySpanToPattern(text: SpannableStringParcelable, span: Any, pattern: String): SpannableStringParcelable {
    val matcher = Pattern.compile(pattern).matcher(text)
    if (matcher.find()) {
        text.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return text
}

fun colorStateListOf(context: Context, colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(context, colorRes)

/** The bottom navigation host (home) the fragment is shown in, or null. */
fun findParentNavHost(fragment: BaseFragment): BottomNavigationHost? = ViewUtils.findNavHostProvider(fragment)

/** The screen shown in the host's current tab, or null. */
fun BottomNavigationHost.currentFragment(): Fragment? =
    (this as? Fragment)?.childFragmentManager?.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
