package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View

import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.material.textfield.TextInputLayout

import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.Buffer
import java.nio.ByteBuffer
import java.text.ParseException
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.abs

import org.jetbrains.annotations.ApiStatus

import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthRecord

@ApiStatus.Internal
class CommonHelper : EventListener, ResultMapper, JsonValueParser, ValueSupplier, DataTranscoder,
    CompletionListener {

    override fun onEvent(event: Event) {}

    override fun onComplete() {}

    override fun apply(optional: Any): Any {
        // Throws ClassCastException unless the argument is a NullableValue; an absent value
        // becomes a failure result, not an exception.
        val wrapper = optional as NullableValue
        val result: AsyncResult = if (!wrapper.isPresent()) {
            AsyncResults.failure("Optional value is null")
        } else {
            AsyncResult.of(wrapper.value as List<PediatricsGrowthRecord>)
        }
        return result
    }

    @Throws(IOException::class)
    override fun parseValue(reader: JsonReader, scale: Float): Any {
        return JsonValueReader.readValue(reader, scale)
    }

    override fun supply(): Any {
        // Reading the flag list makes sure its holder class is initialised first.
        val flags = MeasurementFlags.ALL
        return (com.google.android.gms.internal.measurement.CQWBkaPfxkDACI8ATtN7LOTihX63l.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as FlagSource)
            .current()
    }

    override fun transcode(resource: ResourceHolder, options: TranscodeOptions): ResourceHolder {
        // asReadOnlyBuffer gives a view with its own position and limit, so reading here never
        // moves the decoder's buffer.
        val buffer: ByteBuffer = (resource.get() as AnimatedImage).state.frameLoader.decoder
            .getData().asReadOnlyBuffer()
        // Reading the shared buffer reference makes sure its holder class is initialised first.
        val bufferRef: AtomicReference<*> = ByteBuffers.BUFFER_REF
        val slice: ByteBuffers.ArraySlice? = if (!buffer.isReadOnly && buffer.hasArray()) {
            ByteBuffers.ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray
        if (slice != null && slice.offset == 0 && slice.limit == slice.data.size) {
            bytes = buffer.array()
        } else {
            // Copy the content when the backing array can't be handed out as a whole.
            val copy = buffer.asReadOnlyBuffer()
            // The copy runs from index 0 to the limit, so bytes before the buffer's current
            // position are included too.
            bytes = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(bytes)
        }
        return BytesHolder(bytes)
    }

    companion object {
        /**
         * The class holds no state, so these three instances behave the same.
         */
        @JvmField
        val INSTANCE = CommonHelper()

        @JvmField
        val SHARED = CommonHelper()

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

        // The error text view is expected to be the layout's second child.
        @JvmStatic
        fun applyErrorViewState(textInputLayout: TextInputLayout, isError: Boolean) {
            // With any other child count nothing changes, not even visibility.
            if (textInputLayout.childCount == 2) {
                val errorView: View = textInputLayout.getChildAt(1)
                ViewExtensions.setVisible(errorView, isError)
                // Only the left padding is forced to 0; the other sides keep their values.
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
            PermissionDialogs.showPermissionDialog(
                fragment,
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
            textInputLayout.error = null
        }

        @JvmStatic
        fun resetError(textInputLayout: TextInputLayout) {
            setErrorMessage(textInputLayout, "")
        }

        @JvmStatic
        fun onFrame(frame: Frame) {}

        @JvmStatic
        fun showCameraPermissionDialog(requestCode: Int, fragment: BaseFragment) {
            PermissionDialogs.showPermissionDialog(
                fragment,
                requestCode,
                ru.avapeter.selfservice.R.string.camera_permission_title,
                ru.avapeter.selfservice.R.string.camera_permission_content,
                null,
                ru.avapeter.selfservice.R.string.ok,
                ru.avapeter.selfservice.R.string.permission_dialog_cancel_button
            )
        }

        /**
         * Result is not rounded: 16 dp at density 2.0 gives 32.0f.
         */
        @JvmStatic
        fun dpToPx(view: View, dp: Int): Float {
            val resources = view.resources
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                resources.displayMetrics
            )
        }

        @JvmStatic
        fun formatIso8601(date: Date): String {
            val utcTimeZone: TimeZone = IsoDateUtils.UTC_TIME_ZONE
            val calendar = GregorianCalendar(utcTimeZone, Locale.US)
            calendar.time = date

            val zeroOffset = utcTimeZone.rawOffset == 0
            // 23 chars for "yyyy-MM-ddTHH:mm:ss.SSS", plus 1 for "Z" or 6 for "+hh:mm". This is
            // only the starting capacity, so a wrong guess still formats correctly.
            val size = 23 + (if (zeroOffset) 1 else 6)

            val value = StringBuilder(size)
            IsoDateUtils.appendPadded(value, calendar[Calendar.YEAR], 4)
            value.append('-')
            // Calendar months are zero-based, so January is 0 and is written as "01".
            IsoDateUtils.appendPadded(value, calendar[Calendar.MONTH] + 1, 2)
            value.append('-')
            IsoDateUtils.appendPadded(value, calendar[Calendar.DAY_OF_MONTH], 2)
            value.append('T')
            IsoDateUtils.appendPadded(value, calendar[Calendar.HOUR_OF_DAY], 2)
            value.append(':')
            IsoDateUtils.appendPadded(value, calendar[Calendar.MINUTE], 2)
            value.append(':')
            IsoDateUtils.appendPadded(value, calendar[Calendar.SECOND], 2)
            value.append('.')
            IsoDateUtils.appendPadded(value, calendar[Calendar.MILLISECOND], 3)

            // Uses the offset at this instant, which may differ from the raw offset used for the
            // size estimate.
            val offset: Int = utcTimeZone.getOffset(calendar.timeInMillis)
            if (offset != 0) {
                // Example: 19800000 ms gives 330 min, which is 5 h and 30 min, written as
                // "+05:30". For -12600000 both parts are negative (-3, -30), and abs() keeps the
                // sign out of the digits.
                val offsetMinutes = offset / 60000
                val offsetHours = offsetMinutes / 60
                val minutes = offsetMinutes % 60

                value.append(if (offset >= 0) '+' else '-')
                IsoDateUtils.appendPadded(value, abs(offsetHours), 2)
                value.append(':')
                IsoDateUtils.appendPadded(value, abs(minutes), 2)
            } else {
                value.append('Z')
            }
            return value.toString()
        }

        @JvmStatic
        fun rasterize(context: Context, drawable: Drawable, width: Int?, height: Int?): Drawable {
            // If either size is missing, the same drawable is returned as given.
            if (width == null || height == null) return drawable
            // Width or height of zero or less makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // This changes the bounds of the caller's drawable, not of a copy.
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            return BitmapDrawable(context.resources, bitmap)
        }

        @JvmStatic
        fun currentDate(): Date = Calendar.getInstance(IsoDateUtils.UTC_TIME_ZONE).time

        @JvmStatic
        fun nanosToSeconds(nanos: Long): Double {
            // Example: 1_500_000_000 ns gives 1.5.
            return nanos.toDouble() / 1_000_000_000
        }

        @JvmStatic
        fun parseMillisTimestamp(millisTimestamp: String): Date {
            return try {
                // The input is read as seconds with a fraction. "1500000000.1239" is cut to .123,
                // then shifted to 1500000000123 ms. Digits past the third decimal are dropped,
                // never rounded. longValue keeps only the low 64 bits of a value that is too
                // large.
                val millis = BigDecimal(millisTimestamp).setScale(3, RoundingMode.DOWN).movePointRight(3).longValue()
                val calendar = Calendar.getInstance(IsoDateUtils.UTC_TIME_ZONE)
                calendar.timeInMillis = millis
                calendar.time
            }
            catch (e: NumberFormatException) {
                // Non-numeric input, including an empty string, ends up here.
                throw IllegalArgumentException("timestamp is not millis format $millisTimestamp")
            }
        }

        @JvmStatic
        fun parseIsoTimestamp(isoTimestamp: String): Date {
            return try {
                // Parsing starts at the first character.
                IsoDateUtils.parseDate(isoTimestamp, ParsePosition(0))
            }
            catch (e: ParseException) {
                throw IllegalArgumentException("timestamp is not ISO format $isoTimestamp")
            }
        }

        @JvmStatic
        fun applyTint(drawable: Drawable?, tint: Int?) {
            // A null tint leaves the drawable untouched.
            if (tint != null) {
                val wrapped = DrawableTint.wrap(drawable)
                DrawableTint.Api21.setTintList(wrapped, ColorStateList.valueOf(tint))
            }
        }

        @JvmStatic
        fun setErrorMessage(textInputLayout: TextInputLayout, errorText: String) {
            // A blank message keeps a one-space error set but hides the error view, unlike
            // clearError, which sets null. resetError passes "" and so takes this branch.
            if (StringChecks.isBlank(errorText)) {
                textInputLayout.error = " "
                applyErrorViewState(textInputLayout, false)

            } else {
                textInputLayout.error = errorText
                applyErrorViewState(textInputLayout, true)
            }
        }
    }
}
