/*
 * Gathers stateless Kotlin extension helpers for Android views, text views, layout params,
 * Calendar dates, animations and error dialogs, all held in one singleton object. Most visibility
 * helpers funnel through setVisible, setGone and setInvisible, which only write the visibility
 * when it differs from the current value. Margin helpers read and write the view's
 * MarginLayoutParams, converting from dp in one path and taking raw pixels in the other. Date
 * helpers build today's midnight with getStartOfDay and compare calendars field by field.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import java.util.Calendar
import renrerel.kotlin.exceptions.NoConnectionException
import unnamed.CommonHelpers.Companion.showDefaultCloseDialog
import unnamed.CommonHelpers.Companion.showInfoDialogFromResources
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment

object ViewUtils2 {

    fun ViewGroup.inflateView(@LayoutRes layout: Int, attachToRoot: Boolean): View =
        LayoutInflater.from(context).inflate(layout, this, attachToRoot)

    fun View.setGone() {
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
    }

    fun View.setVisible() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    fun View.setInvisible() {
        if (visibility != View.INVISIBLE) {
            visibility = View.INVISIBLE
        }
    }

    fun View.setHeight(value: Int) {
        // A view with no layout params is left untouched; otherwise the new height takes effect on
        // the next layout pass.
        layoutParams?.let {
            it.height = value
            requestLayout()
        }
    }

    fun View.setWidth(value: Int) {
        layoutParams?.let {
            it.width = value
            requestLayout()
        }
    }

    fun View.setMatchParent() {
        layoutParams?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            requestLayout()
        }
    }

    /** Stretches the view from its top down to the parent's bottom padding, never below its minimum height. */
    fun View.fillParentRemainingHeight() {
        // Reads measured height and top, so this only gives a real size after the parent has been
        // laid out; before that both are 0.
        val parentGroup = parent as? ViewGroup ?: return
        val parentPadding = parentGroup.paddingTop + parentGroup.paddingBottom
        // Example: parent height 1000, top 200, paddings 16 and 24 give 760; with a minimumHeight
        // of 800 the height becomes 800.
        val available = parentGroup.height - top - parentPadding
        layoutParams.height = maxOf(minimumHeight, available)
        requestLayout()
    }

    fun View.dpToPx(dp: Int): Int {
        val metrics = resources.displayMetrics
        // The product is truncated, not rounded: 3 dp at density 2.75 is 8.25 and becomes 8 px.
        val pixels = dp * metrics.density
        return pixels.toInt()
    }

    fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    fun View.dpToPxFloat(dp: Float): Float {
        val metrics = resources.displayMetrics
        // Unlike dpToPx, the fractional result is kept, so 3 dp at density 2.75 stays 8.25.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    fun Calendar.isCurrentDay(): Boolean =
        with(getStartOfDay()) {
            // Only day, month and year are compared, so any time on today's date matches.
            this@isCurrentDay.get(Calendar.DAY_OF_MONTH) == this.get(Calendar.DAY_OF_MONTH) &&
                this@isCurrentDay.get(Calendar.MONTH) == this.get(Calendar.MONTH) &&
                this@isCurrentDay.get(Calendar.YEAR) == this.get(Calendar.YEAR)
        }

    fun isYesterday(calendar: Calendar): Boolean =
        with(getStartOfDay()) {
            // Calendar.add rolls across month and year bounds, so on the first of a month this
            // lands on the previous month's last day.
            addDays(-1)
            calendar.get(Calendar.DAY_OF_MONTH) == this.get(Calendar.DAY_OF_MONTH) &&
                calendar.get(Calendar.MONTH) == this.get(Calendar.MONTH) &&
                calendar.get(Calendar.YEAR) == this.get(Calendar.YEAR)
        }

    fun getStartOfDay(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    fun createCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // Calendar months are zero-based, so 0 is January. The hour, minute and second keep the
        // current time, and an out-of-range day rolls into the next month under the default
        // lenient calendar.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        return calendar
    }

    fun Calendar.addDays(count: Int) = add(Calendar.DAY_OF_MONTH, count)

    fun View.setOnClick(action: () -> Unit) =
        this.setOnClickListener { action() }

    val View.isVisible get() = visibility == View.VISIBLE

    fun View.clearClick() = setOnClickListener(null)

    fun View.setVisibleOrGone(isVisible: Boolean) =
        if (isVisible) setVisible() else setGone()

    fun View.setVisibleOrInvisible(isVisible: Boolean) =
        if (isVisible) setVisible() else setInvisible()

    fun View.getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }

    fun View.resolveColor(
        @AttrRes theme: Int? = null,
        callable: (() -> Int)? = null
    ): Int {
        val context = this.context
        return if (theme != null) {
            // Resolves the attribute against the view's current theme; the TypedArray is recycled
            // in the finally block even if reading fails.
            val array = context.theme.obtainStyledAttributes(intArrayOf(theme))
            try {
                val color = array.getColor(0, 0)
                // An unresolved attribute yields 0; fall back to the supplied color then
                if (color == 0 && callable != null) callable() else color
            } finally {
                array.recycle()
            }
        } else {
            // With no attribute given, the callable's color is used when a callable is present.
            callable?.invoke() ?: ContextCompat.getColor(context, 0)
        }
    }

    fun setVisibleAll(vararg views: View?) {
        views.forEach { it?.setVisible() }
    }

    fun View.setVisibleWithCallback(
        isVisible: Boolean,
        callable: () -> Unit
    ) {
        // The callback runs only on the show path, after the view is made visible; hiding runs
        // nothing.
        if (isVisible) setVisible().also { callable() } else setGone()
    }

    fun setGoneAll(vararg views: View?) {
        views.forEach { it?.setGone() }
    }

    fun showAndHideAll(view: LinearLayout?, vararg views: View?) {
        // The container is shown before the others are hidden, so a view passed in both places
        // ends up gone.
        view?.setVisible()
        setGoneAll(*views)
    }

    fun View.fadeOutDefault() {
        if (visibility == View.INVISIBLE) return

        // The end action sets INVISIBLE, so the view keeps its space in the layout, unlike
        // fadeOut, which ends GONE.
        animate()
            .withEndAction { visibility = View.INVISIBLE }
            .alpha(0.0F)
            .setDuration(250L)
    }

    fun View.fadeInDefault() = fadeIn(animationDefaultDuration)

    fun View.fadeIn(duration: Long) {
        // Returns early when already VISIBLE, so the alpha animation only starts from INVISIBLE or
        // GONE.
        if (isVisible) return

        // The start action makes the view visible before alpha rises, so the fade is seen from its
        // first frame.
        animate()
            .withStartAction { visibility = View.VISIBLE }
            .alpha(1.0F)
            .setDuration(duration)
    }

    fun View.fadeOut(duration: Long) {
        if (visibility == View.INVISIBLE || visibility == View.GONE) return

        animate()
            .withEndAction { visibility = View.GONE }
            .alpha(0.0F)
            .setDuration(duration)
    }

    fun showRequestError(
        from: BaseFragment,
        code: Int,
        t: Throwable,
        defaultMessage: String?
    ) {
        // A no-connection failure gets its own title and text from resources; any other throwable
        // gets the generic title, with defaultMessage or, when it is null, the retry-later text.
        when (t) {
            is NoConnectionException ->
                from.showInfoDialogFromResources(
                    code,
                    R.string.zero_data_no_connection_title,
                    R.string.zero_data_no_connection_content)
            else ->
                from.showDefaultCloseDialog(
                    code,
                    from.getString(R.string.error_occurred),
                    defaultMessage ?: from.getString(R.string.error_please_repeat_later))
        }
    }

    /**
     * Uses the relative variant, so start and end follow layout direction; the top and bottom
     * drawables are always cleared.
     */
    fun TextView.setCompoundDrawables(
        start: Drawable? = null,
        end: Drawable? = null) = setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, end, null)

    /**
     * Passing only start clears any end drawable, and setEndDrawable likewise clears the start
     * one.
     */
    fun TextView.setStartDrawable(drawable: Drawable?) = setCompoundDrawables(start = drawable)

    fun TextView.setEndDrawable(drawable: Drawable?) = setCompoundDrawables(end = drawable)

    fun View.setMargins(
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null) =
            setMarginsValues(left, top, right, bottom)

    /**
     * Defaults are the current margins in pixels, so only the given sides change, and these values
     * are not converted from dp.
     */
    fun View.setMarginsRelative(
        start: Int = marginLayoutParams.marginStart,
        end: Int = marginLayoutParams.marginEnd,
        top: Int = marginLayoutParams.topMargin,
        bottom: Int = marginLayoutParams.bottomMargin) =
            applyMarginsRelative(start, end, top, bottom)

    val View.marginLayoutParams : MarginLayoutParams
        get() = this.layoutParams as MarginLayoutParams

    fun View.disable() {
        if (isEnabled) {
            isEnabled = false
        }
    }

    fun View.applyMarginsRelative(
        start: Int,
        end: Int,
        top: Int,
        bottom: Int) {
        val layoutParams = marginLayoutParams
        layoutParams.apply {
            marginStart = start
            marginEnd = end
            topMargin = top
            bottomMargin = bottom
        }
        // Assigning the params back through the setter makes the view request a new layout.
        this.layoutParams = layoutParams
    }

    fun View.setMarginsValues(
        left: Int?,
        top: Int?,
        right: Int?,
        bottom: Int?) {
        (layoutParams as? MarginLayoutParams)?.apply {
            // Each non-null value is in dp and is converted here; null sides keep their margin,
            // and views without MarginLayoutParams are skipped.
            left?.let { leftMargin = dpToPx(it) }
            top?.let { topMargin = dpToPx(it) }
            right?.let { rightMargin = dpToPx(it) }
            bottom?.let { bottomMargin = dpToPx(it) }
        }
    }

    fun View.hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * transitionName may be null when none was set on the view.
     */
    fun View.getTransitionPair(): Pair<View, String> =
        Pair(this, transitionName)

    /**
     * Throws ClassCastException when first is not a View.
     */
    val Pair<*, *>.firstView get() = first as View

    fun View.getFont(style: Int) = ResourcesCompat.getFont(context, style)

    /**
     * count is passed both to choose the plural form and as the format argument, so a "%d items"
     * plural with 3 yields "3 items".
     */
    fun View.getQuantityString(@PluralsRes id: Int, count: Int) = resources.getQuantityString(id, count, count)

    fun View.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    fun View.getString(@StringRes id: Int): String =
        context.getString(id)

    /**
     * Goes through getDimensionPixelSize, so the value is rounded to whole pixels before it
     * becomes a Float.
     */
    fun View.getDimension(@DimenRes id: Int): Float = resources.getDimensionPixelSize(id).toFloat()

    fun View.getDimensionPixelSize(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

    val ViewGroup.allChildViews: ArrayList<View>
        get() = children.asIterable().flatMapTo(ArrayList()) { if (it is ViewGroup) it.allChildViews else listOf(it) }

    const val animationDefaultDuration = 150L

    fun toBytes(chars: CharArray) = StringBuilder("")
        .apply {
            // Appends each char in order, with the separator literal added before every char past
            // index 1 and once more at the end; the result is then encoded as UTF-8.
            chars.forEachIndexed { index: Int, c: Char ->
                if (index > 1) {
                    append("")
                }
                append(c)
            }
            append("")
        }
        .toString()
        .toByteArray()

}
