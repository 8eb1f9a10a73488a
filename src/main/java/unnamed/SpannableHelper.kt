package unnamed

import io.reactivex.Single

import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import com.google.gson.internal.ObjectConstructor
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import io.reactivex.functions.Function7
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentSkipListMap
import java.util.regex.Pattern
import renrerel.kotlin.exceptions.ServiceUnavailableException
import renrerel.kotlin.fragment.hasPermission
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable
import kotlin.Pair
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDescription

/**
 * Implements three unrelated single-method interfaces (a Gson object constructor, an RxJava
 * consumer and an RxJava function). The class has no instance fields, so every instance behaves
 * the same; the companion object holds the static helpers.
 */
class SpannableHelper : ObjectConstructor<Any>, Consumer<Any>, Function<Any, Any> {

    /**
     * Each call returns a new, empty, sorted, thread-safe map. Because no comparator is given,
     * keys put into it later must be mutually Comparable.
     */
    override fun construct(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    //Accept functions

    override fun accept(div: Any) {
        // The argument must be a Throwable, or the cast throws ClassCastException. A
        // ServiceUnavailableException is only logged through Timber and goes no further; any other
        // throwable is rethrown out of accept.
        val div = div as Throwable
        when (div) {
            is ServiceUnavailableException -> {
                Timber.e(div)
            }
            else -> throw div
        }
    }

    /**
     * There are three outcomes. If there is a value and it is non-null, the result is
     * Single.just(value). If hasValue is true but value is null, a NullPointerException is thrown
     * right away. If there is no value, the result is a Single that fails with
     * IllegalStateException.
     */
    override fun apply(optional: Any): Any {
        val optional = optional as Optional<*>
        return if (optional.hasValue()) optional.value?.let {
            Single.just(it)
        } ?: throw NullPointerException("null cannot be cast to non-null type ru.syrivel.lk.domain.appointments.confirmation.model.AppointmentConfirmationStep2ResultModel")
        else Single.error<Any>(IllegalStateException("Optional value is null"))
    }

    companion object {

        //Functions

        @JvmStatic
        fun toSpannableString(text: CharSequence): SpannableString {
            // SpannableString.valueOf returns the argument itself when it already is a
            // SpannableString, and copies the text and spans otherwise.
            return SpannableString.valueOf(text)
        }

        @JvmStatic
        fun spanRange(str: CharSequence, span: CharacterStyle, start: Int, end: Int): SpannableString {
            // Through valueOf, a SpannableString argument is styled in place and returned, while
            // any other CharSequence is copied first. setSpan throws IndexOutOfBoundsException
            // when start or end fall outside the text or end < start. EXCLUSIVE_EXCLUSIVE means
            // text inserted at either edge later is not styled.
            val spannable = SpannableString.valueOf(str)
            spannable.setSpan(
                span,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        @JvmStatic
        fun spanRangeAll(
            str: CharSequence,
            span: CharacterStyle?,
            regex: String,
            high_priority: Boolean
        ): SpannableString {
            // When str is already a SpannableString, it is the object that gets styled and
            // returned, so the caller's instance changes. Any other CharSequence is copied.
            val spanned: SpannableString = when (str) {
                is SpannableString -> str
                else -> toSpannableString(str)
            }
            // The regex is compiled on every call, and an invalid pattern throws
            // PatternSyntaxException. The matcher runs over str, which has the same characters as
            // spanned, so match offsets line up.
            val m = Pattern.compile(regex).matcher(str)
            // With high_priority true, setSpan is called for every match. With false, it is called
            // only for the first match, and if nothing matches the text comes back unstyled.
            if (high_priority) {
                while (m.find()) {
                    spanned.setSpan(
                        span,
                        m.start(),
                        m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                if (m.find()) {
                    spanned.setSpan(
                        span,
                        m.start(),
                        m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return spanned
        }

        /**
         * Spans the first occurrence of text, keeping the spans already on the receiver, so calls
         * can be chained.
         */
        @JvmStatic
        fun CharSequence.spanFirstMatch(span: CharacterStyle?, text: String, ignoreCase: Boolean): SpannableString {
            // When the receiver is already a SpannableString, valueOf returns the receiver itself,
            // so the span is also added to it. If text is not found, indexOf gives -1 and no span
            // is set.
            val res = SpannableString.valueOf(this)
            val start = indexOf(text, 0, ignoreCase)
            if (start >= 0) res.setSpan(span, start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return res
        }

        @JvmStatic
        fun spanFirstMatch(
            s: CharSequence,
            span: CharacterStyle?,
            regex: String
        ): SpannableStringParcelable {
            // MULTILINE lets ^ and $ match at every line break, not only at the ends of the whole
            // text.
            val matcher =
                Pattern.compile(regex, Pattern.MULTILINE)
                    .matcher(s)
            return if (matcher.find()) {
                // The copy is built from s.toString(), so spans already on s are dropped. Both
                // branches return a fresh object, and no span is set when nothing matches.
                val spl =
                    SpannableStringParcelable(
                        s.toString()
                    )
                spl.setSpan(
                    span,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spl
            } else SpannableStringParcelable(s.toString())
        }

        @JvmStatic
        fun applySpansFromPairs(
            s: SpannableStringParcelable,
            patterns: List<Pair<*, *>>
        ): SpannableStringParcelable {
            // res starts from the plain text, so the input's own spans are not carried over. Each
            // pair's first element must be a CharacterStyle (or null) and its second a regex
            // String, or the casts throw.
            val res = SpannableStringParcelable(s.toString())
            for (v in patterns) {
                val style: CharacterStyle? = v.first as CharacterStyle?
                val pattern =
                    Pattern.compile((v.second as String), Pattern.MULTILINE)
                // Matching runs against s, and the span is set on res. This works because both
                // hold the same characters. Only the first match of each pattern is styled.
                val m = pattern.matcher(s)
                if (m.find()) res.setSpan(style, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return res
        }

        @JvmStatic
        fun spanWholeText(chars: CharSequence, span: CharacterStyle?): SpannableString {
            // Unlike valueOf, this constructor always makes a copy, so the argument is never
            // changed. For empty text the span covers 0..0.
            val spannable = SpannableString(chars)
            spannable.setSpan(
                span,
                0,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        @JvmStatic
        fun indentParagraphs(str: SpannableString, indent: Int) {
            // This matches every run of two or more consecutive newlines.
            val pattern = Pattern.compile("\n\n+")
            val matcher = pattern.matcher(str)
            while (matcher.find()) {
                val span = AbsoluteSizeSpan(indent)
                // The span starts one character into the run, so the first newline keeps its size
                // and only the extra ones are sized to indent pixels. For "a\n\n\nb" the match is
                // 1..4 and the span covers 2..4.
                str.setSpan(span, matcher.start() + 1, matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        @JvmStatic
        fun ContextHolder.font(@AttrRes attr: Int?): Typeface? {
            val context = this.context
            // A null attr throws IllegalArgumentException before the theme is queried. A
            // one-element array means the resolved value sits at index 0.
            val array = context.getTheme().obtainStyledAttributes(intArrayOf(attr ?: throw IllegalArgumentException("Required value was null.")))
            try {
                // The value is 0 when the attribute is not set in the theme or is not a resource.
                // In that case the method falls through and returns null.
                val id = array.getResourceId(0, 0)
                if (id != 0) {
                    try {
                        return ResourcesCompat.getFont(context, id)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            } finally {
                // The finally block recycles the TypedArray on every path, including the early
                // return of the loaded font. An exception from font loading is printed, and the
                // result is null.
                array.recycle()
            }
            return null
        }

        @JvmField
        var holder: ICameraUpdateFactoryDelegate? = null

        /**
         * INSTANCE and SHARED are two separate objects. Since the class keeps no state, either can
         * be used.
         */
        @JvmField
        val INSTANCE = SpannableHelper()

        @JvmField
        val SHARED = SpannableHelper()

        /**
         * This is an empty iterator, so hasNext is false from the start.
         */
        @JvmField
        val DEFAULT_SUPPLIER: Iterator<Any?> = java.util.Collections.emptyIterator()

        @JvmField
        val DEFAULT_CONSUMER = ConstantIterable()

        //Parcel functions

        @JvmStatic
        fun beginFieldHeader(parcel: Parcel, `object`: Int): Int {
            // In the header int, the upper 16 bits are all ones and the field id is ORed into the
            // lower bits. The second int is a size placeholder, and the returned position is just
            // after it.
            parcel.writeInt(-0x10000 or `object`)
            parcel.writeInt(0)
            // Record the position of the size slot.
            return parcel.dataPosition()
        }

        @JvmStatic
        fun finishFieldHeader(parcel: Parcel, offset: Int) {
            val end: Int = parcel.dataPosition()
            // This steps back one int (4 bytes) to the placeholder, writes the payload length,
            // then resumes at the end. For example, with offset 8 and end 20, 12 is written at
            // position 4. offset must come from beginFieldHeader on the same parcel.
            parcel.setDataPosition(offset - 4)
            parcel.writeInt(end - offset)
            parcel.setDataPosition(end)
        }

        @JvmStatic
        fun writeParcelableWithSize(parcel: Parcel, parcelable: Parcelable, flags: Int) {
            // The same back-patch pattern is used without a field id: a placeholder int, then the
            // payload, then its byte length written over the placeholder.
            val sizePos = parcel.dataPosition()
            parcel.writeInt(1) // size, will be overridden later
            val startPos = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val endPos = parcel.dataPosition()
            parcel.setDataPosition(sizePos)
            parcel.writeInt(endPos - startPos)
            parcel.setDataPosition(endPos)
        }

        @JvmStatic
        fun writeStringField(parcel: Parcel, id: Int, string: String?) {
            // A null value writes nothing, not even a header, so the field is simply absent.
            string ?: return
            val offset = beginFieldHeader(parcel, id)
            parcel.writeString(string)
            finishFieldHeader(parcel, offset)
        }

        @JvmStatic
        fun writeParcelableArrayField(parcel: Parcel, fieldId: Int, array: Array<Parcelable?>?, flags: Int) {
            array ?: return
            val offset = beginFieldHeader(parcel, fieldId)
            val count = array.size
            // Layout: the element count, then for each element either a single 0 or a
            // length-prefixed parcelable.
            parcel.writeInt(count)
            for (i in 0 until count) {
                val v = array[i]
                if (v == null) {
                    parcel.writeInt(0)
                    continue  // Note: do not write parcelable with size if it's null.
                }
                writeParcelableWithSize(parcel, v, flags)
            }

            finishFieldHeader(parcel, offset)
        }

        @JvmStatic
        fun writeParcelableField(parcel: Parcel, fieldId: Int, parcelable: Parcelable?, flags: Int) {
            parcelable ?: return
            val offset = beginFieldHeader(parcel, fieldId)
            parcelable.writeToParcel(parcel, flags)
            finishFieldHeader(parcel, offset)
        }

        @JvmStatic
        fun writeParcelableList(parcel: Parcel, fieldId: Int, list: List<*>?) {
            list ?: return
            val offset = beginFieldHeader(parcel, fieldId)
            val count = list.size

            parcel.writeInt(count)
            for (i in 0 until count) {
                // Each element must be Parcelable or null, or the cast throws ClassCastException.
                // Elements are always written with flags 0.
                val v = list[i] as Parcelable?
                if (v == null) {
                    parcel.writeInt(0)
                    continue  // Note: do not write parcelable with size if it's null.
                }
                writeParcelableWithSize(parcel, v, 0)
            }
            finishFieldHeader(parcel, offset)
        }

        @JvmStatic
        fun writeBundleField(parcel: Parcel, fieldId: Int, bundle: Bundle?) {
            bundle ?: return
            val offset = beginFieldHeader(parcel, fieldId)
            parcel.writeBundle(bundle)
            finishFieldHeader(parcel, offset)
        }

        @JvmStatic
        fun writeByteField(parcel: Parcel, fieldId: Int, b: Byte) {
            // There is no size slot here. The upper half of the header holds 4, the byte count of
            // the one int that follows, and the field id sits in the lower half. Bytes, booleans
            // and floats each take that 4-byte slot too.
            parcel.writeInt(fieldId or 0x40000)
            parcel.writeInt(b.toInt())
        }

        @JvmStatic
        fun writeBooleanField(parcel: Parcel, fieldId: Int, b: Boolean) {
            parcel.writeInt(fieldId or 0x40000)
            parcel.writeInt(if (b) 1 else 0)
        }

        @JvmStatic
        fun writeIntField(parcel: Parcel, fieldId: Int, i: Int) {
            parcel.writeInt(fieldId or 0x40000)
            parcel.writeInt(i)
        }

        @JvmStatic
        fun writeFloatField(parcel: Parcel, fieldId: Int, f: Float) {
            parcel.writeInt(fieldId or 0x40000)
            parcel.writeFloat(f)
        }

        @JvmStatic
        fun writeBinderField(parcel: Parcel, id: Int, binder: IBinder?) {
            binder ?: return
            val offset = beginFieldHeader(parcel, id)
            parcel.writeStrongBinder(binder)
            finishFieldHeader(parcel, offset)
        }

        @JvmStatic
        fun writeLongField(fieldId: Int, param: Long, parcel: Parcel) {
            // The upper half holds 8 because a long follows. Unlike the other writers, this one
            // takes the parcel as its last parameter.
            parcel.writeInt(fieldId or 0x80000)
            parcel.writeLong(param)
        }

        /** Returns the last element of the progression from [value] toward [anchor] with the given [step]. */
        @JvmStatic
        fun alignToStep(value: Int, anchor: Int, step: Int): Int {
            // Examples: value 0, anchor 10, step 3 gives 9 (0,3,6,9), and value 1 gives 10
            // (1,4,7,10). If value is already at or past the anchor in the step's direction, the
            // anchor itself is returned.
            return when {
                step > 0 -> {
                    // % can be negative in Kotlin, and .mod brings it back into 0 until step. For
                    // example, -1 % 3 = -1, and then .mod(3) = 2.
                    if (value < anchor) anchor - ((anchor % step).mod(step) - (value % step).mod(step))
                        .mod(step) else anchor
                }
                step < 0 -> {
                    // Example: value 10, anchor 0, step -3 gives 0 + (1 - 0).mod(3) = 1, the last
                    // term of 10,7,4,1.
                    if (value > anchor) anchor + ((value % (-step)).mod(-step) - (anchor % (-step)).mod(
                        -step
                    )).mod(-step) else anchor
                }
                else -> throw IllegalArgumentException("Step is zero.")
            }
        }

        //Fragment functions

        @JvmStatic
        fun Fragment.launchIfPermitted(launcher: ActivityPermissionRequester.PermissionRequest, onPermissionDenied: () -> Unit) {
            val permission = launcher.permission
            // The request launches when the permission is granted or when no rationale is needed.
            // Only when a rationale should be shown is onPermissionDenied called instead.
            if (hasPermission(permission)) launcher.launch()
            else {
                if (shouldShowRequestPermissionRationale(permission)) onPermissionDenied()
                else launcher.launch()
            }
        }

        //coroutine functions

        @JvmStatic
        fun CoroutineContext.cancelJobInContext(cE: CancellationException?) {
            // If the context holds no Job element, nothing is cancelled.
            this[Job]?.cancel(cE)
        }

        //Zip functions

        @JvmStatic
        fun <T1, T2, T3, R> zipThreeSingles(
            Lazy: () -> Scheduler,
            A: Single<T1>,
            B: Single<T2>,
            C: Single<T3>,
            callback: (T1, T2, T3) -> R
        ): Single<R> {
            // Lazy is called once per source, so each one gets the scheduler it returns then.
            return Single.zip(
                A.subscribeOn(Lazy()),
                B.subscribeOn(Lazy()),
                C.subscribeOn(Lazy()),
                Function3 { a, b, c -> callback(a, b, c) }
            )
        }

        /**
         * As with the other zip helpers, the result succeeds only after every source succeeds. If
         * any source fails, the zipped Single fails with that error.
         */
        @JvmStatic
        fun <T1, T2, T3, T4, T5, R> zipFiveSinglesWith(
            Lazy: () -> Scheduler,
            a: Single<T1>,
            b: Single<T2>,
            c: Single<T3>,
            d: Single<T4>,
            e: Single<T5>,
            fiveArgFunction: FiveArgFunction<T1, T2, T3, T4, T5, R>
        ): Single<R> {
            // Lazy is called once per source, so each one gets the scheduler it returns then.
            val a = a.subscribeOn(Lazy())
            val b = b.subscribeOn(Lazy())
            val c = c.subscribeOn(Lazy())
            val d = d.subscribeOn(Lazy())
            val e = e.subscribeOn(Lazy())
            // This adapts the caller's FiveArgFunction to the RxJava Function5 that Single.zip
            // expects.
            val zip = Function5<T1, T2, T3, T4, T5, R> { t1, t2, t3, t4, t5 -> fiveArgFunction.apply(t1, t2, t3, t4, t5) }
            return Single.zip(a, b, c, d, e, zip)
        }

        @JvmStatic
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            if (startColor == endColor) {
                return startColor
            }
            // Each ARGB channel is unpacked into 0..1. For example, 0xFF in the top byte gives
            // alpha 1.0.
            val startA = (startColor shr 24 and 0xFF) / 255.0f
            var startR = (startColor shr 16 and 0xFF) / 255.0f
            var startG = (startColor shr 8 and 0xFF) / 255.0f
            var startB = (startColor and 0xFF) / 255.0f
            val endA = (endColor shr 24 and 0xFF) / 255.0f
            var endR = (endColor shr 16 and 0xFF) / 255.0f
            var endG = (endColor shr 8 and 0xFF) / 255.0f
            var endB = (endColor and 0xFF) / 255.0f

            // convert from sRGB to linear
            startR = srgbToLinear(startR)
            startG = srgbToLinear(startG)
            startB = srgbToLinear(startB)
            endR = srgbToLinear(endR)
            endG = srgbToLinear(endG)
            endB = srgbToLinear(endB)
            // compute the interpolated color in linear space
            var a = (endA - startA) * fraction + startA
            var r = (endR - startR) * fraction + startR
            var g = (endG - startG) * fraction + startG
            var b = (endB - startB) * fraction + startB
            // convert back to sRGB
            r = linearToSrgb(r) * 255.0f
            g = linearToSrgb(g) * 255.0f
            b = linearToSrgb(b) * 255.0f
            a *= 255.0f
            // Example: fraction 0.5 between opaque black and opaque white gives linear 0.5, which
            // converts to about 0.735 and then 188 per channel, so the result is 0xFFBCBCBC. Alpha
            // 255 shifted left by 24 makes the Int negative, which is the usual packed ARGB form.
            return Math.round(a) shl 24 or (Math.round(r) shl 16) or (Math.round(g) shl 8) or Math.round(
                b
            )
        }

        @JvmStatic
        fun putBundleValue(bundle: Bundle, value: Any) {
            // The value is always stored under the fixed key "value". Only Long and Double keep
            // their type; anything else is stored as its toString(), so an Int 5 becomes the
            // String "5".
            if (value is Long)
                bundle.putLong("value", value)
            else if (value is Double) {
                bundle.putDouble("value", value)
            }
            else bundle.putString("value", value.toString())
        }

        @JvmStatic
        fun getBundleValue(bundle: Bundle, key: String, expectedClass: Class<*>, replaceValue: Any?): Any? {
            // A missing key or a null value returns replaceValue without any type check.
            val value = bundle.get(key) ?: return replaceValue
            // The check runs against the boxed runtime class. For example, a stored Long passes
            // for java.lang.Long or Number but fails for primitive long, which throws
            // IllegalStateException.
            if (!expectedClass.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(
                    java.lang.String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        key,
                        expectedClass.canonicalName,
                        value.javaClass.canonicalName
                    )
                )
            }
            return value
        }

        @JvmStatic
        fun <T1, T2, T3, T4, T5, T6, T7, R> zipSevenSingles(
            Lazy: () -> Scheduler,
            a: Single<T1>,
            b: Single<T2>,
            c: Single<T3>,
            d: Single<T4>,
            e: Single<T5>,
            f: Single<T6>,
            g: Single<T7>,
            function7: Function7<T1, T2, T3, T4, T5, T6, T7, R>
        ): Single<R> {
            // Lazy is called once per source, so each one gets the scheduler it returns then.
            val a = a.subscribeOn(Lazy())
            val b = b.subscribeOn(Lazy())
            val c = c.subscribeOn(Lazy())
            val d = d.subscribeOn(Lazy())
            val e = e.subscribeOn(Lazy())
            val f = f.subscribeOn(Lazy())
            val g = g.subscribeOn(Lazy())
            // Single.zip hands all seven results to function7 only after every source succeeds.
            return Single.zip(a, b, c, d, e, f, g, function7)
        }

        @JvmStatic
        fun <T1, T2> zipTwoSingles(
            Lazy: () -> Scheduler,
            singleA: Single<T1>,
            singleB: Single<T2>
        ): Single<Pair<T1, T2>> {
            // Lazy is called once per source, so each one gets the scheduler it returns then.
            val A = singleA.subscribeOn(Lazy())
            val B = singleB.subscribeOn(
                Lazy()
            )
            // This packs both results into a kotlin.Pair, with first from singleA and second from
            // singleB.
            val zip = BiFunction<T1, T2, Pair<T1, T2>> { a, b -> Pair(a, b) }
            return Single.zip(A, B, zip)
        }

        @JvmStatic
        fun srgbToLinear(c: Float): Float {
            // This is the sRGB decoding curve, linear below 0.04045 and a 2.4 power above it.
            // Input is expected in 0..1.
            return if (c <= 0.04045f) c / 12.92f else Math.pow(((c + 0.055f) / (1 + 0.055f)).toDouble(), 2.4f.toDouble()).toFloat()
        }

        @JvmStatic
        fun linearToSrgb(c: Float): Float {
            // This is the inverse curve, linear below 0.0031308 and a 1/2.4 power above it. The
            // output is scaled by 255 in interpolateColor.
            return if (c <= 0.0031308f) c * 12.92f else (1.055f *
                    Math.pow(c.toDouble(), (1.0f / 2.4f).toDouble()) - 0.055f).toFloat()
        }

        @JvmStatic
        fun ReferralDescription.requireValidReferral(): ReferralDescription =
            if (!footnote.isNullOrBlank() || !subtitle.isNullOrBlank() || !body.isNullOrBlank())
                ReferralDescription(footnote, subtitle, body, null)
            else null ?: throw IllegalArgumentException("Required value was null.")
    }
}
