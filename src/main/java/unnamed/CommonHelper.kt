/*
 * Collects helpers for a fragment layer: it turns an Optional list of AgeDateInfo into an RxJava
 * Single, shows camera permission dialogs, sets and hides error text on a TextInputLayout,
 * converts dp to pixels, draws drawables into bitmaps, tints them, and parses timestamps into Date
 * values. The error helpers flow from setErrorMessage into applyErrorViewState, and resetError
 * reuses setErrorMessage with an empty string. Both permission helpers go through the
 * Fragment.showInfoDialog extension below, which builds InfoDialogArguments and adds an
 * InfoDialogFragment under a fixed tag. The two parsers turn format errors into
 * IllegalArgumentException.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View

import androidx.annotation.StringRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.internal.bind.util.ISO8601Utils

import io.reactivex.Single
import io.reactivex.functions.Function

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.jetbrains.annotations.ApiStatus

import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment

@ApiStatus.Internal
class CommonHelper : Function<Optional<List<AgeDateInfo>>, Single<List<AgeDateInfo>>> {

    /**
     * Fits where RxJava expects a Function, for example in flatMap. A present list is emitted
     * unchanged, and its cast is unchecked.
     */
    override fun apply(optional: Optional<List<AgeDateInfo>>): Single<List<AgeDateInfo>> {
        // An absent value becomes a failure result, not an exception.
        val result: Single<List<AgeDateInfo>> = if (!optional.hasValue()) {
            Single.error(NoSuchElementException("Optional value is null"))
        } else {
            Single.just(optional.value as List<AgeDateInfo>)
        }
        return result
    }

    /**
     * Holds three separate instances plus Java-static helpers. The class has no fields, so any of
     * the instances gives the same apply result.
     */
    companion object {
        @JvmField
        val INSTANCE = CommonHelper()

        @JvmField
        val SHARED = CommonHelper()

        /**
         * Holds 26 attribute ids in a fixed order. An index into this array names the same
         * attribute as that index in a TypedArray read with it.
         */
        @JvmField
        val mapAttributeIds = intArrayOf(
            ru.avapeter.selfservice.R.attr.ambientEnabled,
            ru.avapeter.selfservice.R.attr.backgroundColor,
            ru.avapeter.selfservice.R.attr.cameraBearing,
            ru.avapeter.selfservice.R.attr.cameraMaxZoomPreference,
            ru.avapeter.selfservice.R.attr.cameraMinZoomPreference,
            ru.avapeter.selfservice.R.attr.cameraTargetLat,
            ru.avapeter.selfservice.R.attr.cameraTargetLng,
            ru.avapeter.selfservice.R.attr.cameraTilt,
            ru.avapeter.selfservice.R.attr.cameraZoom,
            ru.avapeter.selfservice.R.attr.latLngBoundsNorthEastLatitude,
            ru.avapeter.selfservice.R.attr.latLngBoundsNorthEastLongitude,
            ru.avapeter.selfservice.R.attr.latLngBoundsSouthWestLatitude,
            ru.avapeter.selfservice.R.attr.latLngBoundsSouthWestLongitude,
            ru.avapeter.selfservice.R.attr.liteMode,
            ru.avapeter.selfservice.R.attr.mapId,
            ru.avapeter.selfservice.R.attr.mapType,
            ru.avapeter.selfservice.R.attr.uiCompass,
            ru.avapeter.selfservice.R.attr.uiMapToolbar,
            ru.avapeter.selfservice.R.attr.uiRotateGestures,
            ru.avapeter.selfservice.R.attr.uiScrollGestures,
            ru.avapeter.selfservice.R.attr.uiScrollGesturesDuringRotateOrZoom,
            ru.avapeter.selfservice.R.attr.uiTiltGestures,
            ru.avapeter.selfservice.R.attr.uiZoomControls,
            ru.avapeter.selfservice.R.attr.uiZoomGestures,
            ru.avapeter.selfservice.R.attr.useViewLifecycle,
            ru.avapeter.selfservice.R.attr.zOrderOnTop
        )

        @JvmField
        val DEFAULT = CommonHelper()

        /**
         * One UTC zone is shared by currentDate and parseMillisTimestamp.
         */
        private val UTC_TIME_ZONE: TimeZone = TimeZone.getTimeZone("UTC")

        // The error text view is expected to be the layout's second child.
        @JvmStatic
        fun applyErrorViewState(textInputLayout: TextInputLayout, isError: Boolean) {
            // Any other child count leaves the view untouched.
            if (textInputLayout.childCount == 2) {
                val errorView: View = textInputLayout.getChildAt(1)
                errorView.isVisible = isError
                // Only the left padding is set to 0; the top, right and bottom padding keep their
                // values.
                errorView.setPadding(
                    0,
                    errorView.paddingTop,
                    errorView.paddingRight,
                    errorView.paddingBottom
                )

            }
        }

        @JvmStatic
        fun showCameraPermissionDeniedDialog(requestCode: Int, fragment: BaseFragment) {
            // Passes no extra content. The settings and cancel labels become the two buttons, and
            // requestCode becomes the dialog's resultCode.
            fragment.showInfoDialog(
                requestCode,
                ru.avapeter.selfservice.R.string.permission_dialog_access_denied_title,
                ru.avapeter.selfservice.R.string.camera_permission_denied_content,
                null,
                ru.avapeter.selfservice.R.string.permission_dialog_setting_button,
                ru.avapeter.selfservice.R.string.permission_dialog_cancel_button
            )
        }

        @JvmStatic
        fun clearError(textInputLayout: TextInputLayout) {
            // Null removes the error entirely, unlike resetError, which leaves a blank error in
            // place.
            textInputLayout.error = null
        }

        @JvmStatic
        fun resetError(textInputLayout: TextInputLayout) {
            // An empty string counts as blank, so this sets the error to a single space and hides
            // the error view instead of clearing the error.
            setErrorMessage(textInputLayout, "")
        }

        @JvmStatic
        fun showCameraPermissionDialog(requestCode: Int, fragment: BaseFragment) {
            // Shows the same kind of dialog as the denied case, with camera permission text and OK
            // as the positive label.
            fragment.showInfoDialog(
                requestCode,
                ru.avapeter.selfservice.R.string.camera_permission_title,
                ru.avapeter.selfservice.R.string.camera_permission_content,
                null,
                ru.avapeter.selfservice.R.string.ok,
                ru.avapeter.selfservice.R.string.permission_dialog_cancel_button
            )
        }

        @JvmStatic
        fun dpToPx(view: View, dp: Int): Float {
            val resources = view.resources
            // Scales by the screen density, so 16 dp at density 2.0 gives 32.0 px.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                resources.displayMetrics
            )
        }

        @JvmStatic
        fun rasterize(context: Context, drawable: Drawable, width: Int?, height: Int?): Drawable {
            // If either size is missing, the drawable is returned unchanged and nothing is drawn.
            if (width == null || height == null) return drawable
            // Bitmap.createBitmap throws IllegalArgumentException when the width or height is zero
            // or negative.
            val bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds must be set before draw, because a drawable paints into its bounds. This
            // also changes the bounds of the drawable that was passed in.
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            return BitmapDrawable(context.resources, bitmap)
        }

        /**
         * The Date is the current instant; the UTC zone of the Calendar does not change it.
         */
        @JvmStatic
        fun currentDate(): Date = Calendar.getInstance(UTC_TIME_ZONE).time

        @JvmStatic
        fun nanosToSeconds(nanos: Long): Double {
            // For example, 1_500_000_000 ns gives 1.5 s.
            return nanos.toDouble() / 1_000_000_000
        }

        @JvmStatic
        fun parseMillisTimestamp(millisTimestamp: String): Date {
            return try {
                // The string is read as a decimal number of seconds. For "12.3456", the value is
                // truncated to 12.345 and the point moves three places, giving 12345 ms after the
                // epoch. A malformed or empty string makes BigDecimal throw NumberFormatException.
                val millis = BigDecimal(millisTimestamp).setScale(3, RoundingMode.DOWN).movePointRight(3).toLong()
                val calendar = Calendar.getInstance(UTC_TIME_ZONE)
                calendar.timeInMillis = millis
                calendar.time
            }
            catch (e: NumberFormatException) {
                // Only the input text goes into the message; the original exception is not
                // attached as a cause.
                throw IllegalArgumentException("timestamp is not millis format $millisTimestamp")
            }
        }

        @JvmStatic
        fun parseIsoTimestamp(isoTimestamp: String): Date {
            return try {
                // Parsing starts at index 0. A ParseException for malformed input is rethrown
                // below as IllegalArgumentException.
                ISO8601Utils.parse(isoTimestamp, ParsePosition(0))
            }
            catch (e: ParseException) {
                throw IllegalArgumentException("timestamp is not ISO format $isoTimestamp")
            }
        }

        @JvmStatic
        fun tint(drawable: Drawable, tint: Int?) {
            // A null tint leaves the drawable as it is.
            if (tint != null) {
                val wrapped = DrawableCompat.wrap(drawable)
                // ColorStateList.valueOf makes the single color apply in every state.
                DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(tint))
            }
        }

        @JvmStatic
        fun setErrorMessage(textInputLayout: TextInputLayout, errorText: String) {
            // Blank covers both empty and whitespace-only text. For "  " the layout gets the error
            // " " with the error view hidden; for "Required" it gets that text with the view
            // shown.
            if (errorText.isBlank()) {
                textInputLayout.error = " "
                applyErrorViewState(textInputLayout, false)

            } else {
                textInputLayout.error = errorText
                applyErrorViewState(textInputLayout, true)
            }
        }
    }
}

/**
 * Shows InfoDialogFragment as a child of this fragment; clicks come back to it with [requestCode].
 */
fun Fragment.showInfoDialog(
    requestCode: Int,
    @StringRes titleId: Int,
    @StringRes contentId: Int,
    content: String? = null,
    @StringRes positiveTitle: Int,
    @StringRes negativeTitle: Int? = null
) {
    // A null negativeTitle leaves negativeButtonText null. The other ids are resolved with
    // getString, which needs the fragment to be attached to a context.
    val args = InfoDialogArguments(
        title = getString(titleId),
        message = getString(contentId),
        content = content,
        positiveButtonText = getString(positiveTitle),
        negativeButtonText = negativeTitle?.let { getString(it) },
        resultCode = requestCode
    )
    // Uses the child manager, so the dialog belongs to this fragment.
    val manager = childFragmentManager
    // An already added dialog with the same tag is not shown twice.
    val fragment = manager.findFragmentByTag("InfoDialogFragment_TAG")
        ?: InfoDialogFragment::class.java.newInstance()
    // newInstance calls the no-argument constructor. If a dialog with the tag is already added,
    // nothing happens, and its arguments stay as they were.
    if (fragment is DialogFragment && !fragment.isAdded) {
        fragment.arguments = bundleOf("InfoDialogFragment_ARG_KEY" to args)
        // commit schedules the add instead of running it at once.
        manager.beginTransaction()
            .add(fragment, "InfoDialogFragment_TAG")
            .commit()
    }
}
