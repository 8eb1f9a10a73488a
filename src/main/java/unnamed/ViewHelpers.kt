/*
 * Shared helpers for views, colours, fragments, coroutines and protobuf bytes, plus an RxJava
 * mapping function. Most are stateless wrappers over platform, AndroidX or Material calls. The one
 * piece of shared state is a thread-local buffer used by isColorLight. Fragment results sent with
 * setFragmentResult reach listeners registered with setFragmentResultListener under the same key
 * on the parent fragment manager.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import com.google.android.material.color.MaterialColors
import com.google.android.material.resources.MaterialAttributes
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.protobuf.ByteString
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import android.text.TextUtils
import kotlin.reflect.KClass
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentStatusModel

fun View.getColorForView(id: Int): Int {
    // The view's canonical class name is passed as the label that MaterialColors uses in its error
    // when the attribute cannot be resolved.
    return MaterialColors.getColor(context, id, javaClass.canonicalName)
}

fun Throwable.reportThrowable(message: String?) {
    CoreUtils.reportError(message, this)
}

fun Throwable.logThrowable(msg: String?) {
    CoreUtils.logThrowable(msg, this)
}

fun Fragment.setFragmentResult(requestKey: String, result: Bundle) {
    parentFragmentManager.setFragmentResult(requestKey, result)
}

/**
 * A Button counts as visible only when it is VISIBLE and its trimmed text is non-empty, so a shown
 * button with text "  " returns false. Any other view is checked by visibility alone, so INVISIBLE
 * and GONE both give false.
 */
fun View.isVisible(): Boolean {
    return when (this) {
        is Button -> {
            if (this.visibility != View.VISIBLE) {
                false
            } else {
                !TextUtils.isEmpty(this.text.trim())
            }
        }
        else -> this.visibility == View.VISIBLE
    }
}

/**
 * Matches on the primitive class name, so Int::class.java ("int") gives java.lang.Integer.
 * Non-primitive classes are returned unchanged.
 */
fun KClass<*>.getJavaObjectType(): Class<*> {
    val type = java
    return if (!type.isPrimitive) {
        type
    } else when (type.name) {
        "double" -> {
            Double::class.javaObjectType
        }
        "int" -> {
            Int::class.javaObjectType
        }
        "byte" -> {
            Byte::class.javaObjectType
        }
        "char" -> {
            Char::class.javaObjectType
        }
        "long" -> {
            Long::class.javaObjectType
        }
        "void" -> {
            Void::class.javaObjectType
        }
        "boolean" -> {
            Boolean::class.javaObjectType
        }
        "float" -> {
            Float::class.javaObjectType
        }
        "short" -> {
            Short::class.javaObjectType
        }
        else -> {
            type
        }
    }
}

@ColorInt
fun @receiver:ColorInt Int.withAlpha(alpha: Int): Int {
    // The infix calls run left to right: the mask keeps the top byte, and ushr shifts it down
    // without sign extension, giving 0..255. The new alpha scales the existing one, so for a
    // colour with alpha 128, an alpha of 128 gives 128*128/255 = 64.
    val byteAlpha = this and -0x1000000 ushr 24
    return ColorUtils.setAlphaComponent(this, alpha * byteAlpha / 255)
}

fun Fragment.setFragmentResultListener(requestKey: String, listener: (requestKey: String, bundle: Bundle) -> Unit) {
    // Passing this fragment as the lifecycle owner ties the listener to the fragment's lifecycle.
    parentFragmentManager.setFragmentResultListener(requestKey, this, listener)
}

/**
 * Only builds the exception; the caller must throw it.
 */
fun DialogFragment.missingParentInterfaceError() = IllegalStateException("Parent fragment does not implement interface of ${this::class.java}")

val View.isRtl: Boolean
    get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

@ColorInt
fun resolveThemeColor(
    context: Context,
    @ColorRes fallbackColorResId: Int? = null,
    colorRes: Int? = null,
    defaultColor: (() -> Int)? = null
): Int {
    // When colorRes is given, it is read as a theme attribute. A resolved value of 0 (unset, or
    // fully transparent black) falls back to defaultColor when one is supplied. Otherwise
    // fallbackColorResId is read as a colour resource, with null passed on as 0.
    return if (colorRes != null) {
        val array = context.theme.obtainStyledAttributes(
                intArrayOf(colorRes)
        )
        try {
            val result = array.getColor(0, 0)
            if (result == 0 && defaultColor != null) {
                defaultColor()
            } else {
                result
            }
        } finally {
            // Recycling in finally returns the TypedArray even when defaultColor throws.
            array.recycle()
        }
    } else {
        ContextCompat.getColor(context, fallbackColorResId ?: 0)
    }
}

fun <T> Continuation<T>.interceptedContinuation(): Continuation<T> = intercepted()

fun @receiver:ColorInt Int.blendWithAlpha(factor: Float, @ColorInt color: Int): Int {
    // Scales the overlay colour's alpha by factor before placing it over the receiver. For
    // example, alpha 200 with factor 0.5 becomes 100, so the receiver shows through more.
    return ColorUtils.compositeColors(
        ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * factor)),
        this
    )
}

/**
 * The coroutine is created but not started. It starts when the returned continuation is resumed
 * with Unit, and no dispatcher interceptor is applied.
 */
fun <R, T> (suspend R.() -> T).createUninterceptedCoroutine(receiver: R, completion: Continuation<T>): Continuation<Unit> =
    createCoroutineUnintercepted(receiver, completion)

/**
 * A null receiver gives false.
 */
fun AppointmentStatusModel?.isPlanned(): Boolean = this == AppointmentStatusModel.PLANNED

// A colour counts as light when the Y (luminance) component of its XYZ form is above 50.
fun isColorLight(@ColorInt color: Int): Boolean {
    if (color == Color.TRANSPARENT) return false
    // Reuses the array cached in tempArray and creates it on first use.
    var xyz = tempArray.get()
    if (xyz == null) {
        xyz = DoubleArray(3)
        tempArray.set(xyz)
    }
    val scale = 100.0
    val rgb = intArrayOf(Color.red(color), Color.green(color), Color.blue(color))
    require(xyz.size == 3) { "outXyz must have a length of 3." }
    xyz[0] = (0.4124 * transform(rgb[0] / 255.0) + 0.3576 * transform(rgb[1] / 255.0) + 0.1805 * transform(
        rgb[2] / 255.0
    )) * scale
    xyz[1] = (0.2126 * transform(rgb[0] / 255.0) + 0.7152 * transform(rgb[1] / 255.0) + 0.0722 * transform(
        rgb[2] / 255.0
    )) * scale
    xyz[2] = (0.0193 * transform(rgb[0] / 255.0) + 0.1192 * transform(rgb[1] / 255.0) + 0.9505 * transform(
        rgb[2] / 255.0
    )) * scale
    // White gives Y = 100, so 1.0 > 0.5 and it counts as light. Mid grey 0x808080 gives a linear
    // value of about 0.216 per channel. The Y weights sum to 1, so Y is about 21.6 and the colour
    // counts as dark.
    return xyz[1] / 100.0 > 0.5
}

/**
 * Each thread gets its own buffer, so concurrent callers never write into the same array.
 */
private val tempArray = ThreadLocal<DoubleArray>()

// Converts an sRGB channel value in 0..1 to its linear form.
private fun transform(value: Double): Double {
    // Values at or below 0.04045 use the linear segment, so 0.04 becomes about 0.0031.
    return if (value > 0.04045) ((value + 0.055) / 1.055).pow(2.4) else value / 12.92
}

private fun Double.pow(exponent: Double): Double = Math.pow(this, exponent)

// Sums the elevations of all ancestor views and passes the total on when the overlay is enabled.
fun View.updateViewOffset(scrollableView: MaterialShapeDrawable) {
    if (scrollableView.isElevationOverlayEnabled) {
        var offset = 0f
        var parent = parent
        // The walk stops at the first parent that is not a View. The view's own elevation is not
        // included.
        while (parent is View) {
            offset += ViewCompat.getElevation(parent)
            parent = (parent as View).parent
        }
        scrollableView.parentAbsoluteElevation = offset
    }
}

// Escapes the bytes C-style; non-printable bytes become three-digit octal escapes.
fun ByteString.escapeBytes(): String {
    val builder = StringBuilder(size())
    for (i in 0 until size()) {
        // toInt sign-extends, so bytes 0x80..0xFF become negative and fall through to the octal
        // branch.
        val b = this.byteAt(i).toInt()
        when (b) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            12 -> builder.append("\\f")
            10 -> builder.append("\\n")
            13 -> builder.append("\\r")
            9 -> builder.append("\\t")
            11 -> builder.append("\\v")
            else -> {
                if (b in 0x20..0x7e) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    // Eight bits split as 2+3+3, so the masks give three octal digits. Byte 0xFF
                    // (-1) becomes \377, and 0x00 becomes \000.
                    builder.append(((b ushr 6 and 0x3) + 48).toChar())
                    builder.append(((b ushr 3 and 0x7) + 48).toChar())
                    builder.append(((b and 0x7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}

/**
 * The defaults read the view's current padding, so sides that are not passed keep their values.
 * Left and right are absolute, not start and end.
 */
fun updatePadding(
    view: View?,
    top: Int = view?.paddingTop ?: 0,
    bottom: Int = view?.paddingBottom ?: 0,
    left: Int = view?.paddingLeft ?: 0,
    right: Int = view?.paddingRight ?: 0
) {
    // setPadding is called only when some side changes. A null view does nothing.
    if (view != null && (left != view.paddingLeft || top != view.paddingTop || right != view.paddingRight || bottom != view.paddingBottom)) {
        view.setPadding(
            left,
            top,
            right,
            bottom
        )
    }
}

fun View.dimenPx(@DimenRes id: Int): Int {
    // getDimensionPixelSize converts the dimension to a whole pixel count.
    return context.resources.getDimensionPixelSize(id)
}

@ColorInt
fun Context.resolveAttrValue(@AttrRes attrRes: Int, @ColorInt defaultValue: Int): Int {
    val typedValue = MaterialAttributes.resolve(this, attrRes)
    // A null result from resolve, when the attribute is missing from the theme, gives
    // defaultValue.
    return typedValue?.data ?: defaultValue
}

/**
 * An RxJava mapping function. The input must be an Optional, or the cast throws
 * ClassCastException. An empty Optional maps to FragmentUtils.failure with a message, and a
 * present value maps to a Single of SupportLoginResultModel. MAPPER and SUPPLIER are two separate
 * instances with identical behaviour.
 */
class ViewHelpers : Function<Any, Any?> {

    override fun apply(input: Any): Any? {
        val optional = input as Optional<*>
        return if (!optional.hasValue()) {
            FragmentUtils.failure<SupportLoginResultModel>("Optional value is null")
        } else {
            Single.just(optional.value as SupportLoginResultModel)
        }
    }

    companion object {
        @JvmField
        val MAPPER = ViewHelpers()

        @JvmField
        val SUPPLIER = ViewHelpers()
    }
}
