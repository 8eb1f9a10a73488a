/*
 * Gathers unrelated helpers in one open class: a Gson object constructor, a Retrofit one-character
 * converter, an RxJava Optional-to-Single function, and reflective access to hidden View members.
 * The reflective helpers look up their View field or method once, record the attempt in companion
 * flags, and reuse the cached handle for every instance. Companion statics also format durations,
 * percent-encode URI components and build short object tags.
 */
package unnamed

import android.view.View
import com.google.gson.internal.ObjectConstructor
import io.reactivex.Single
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Converter
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URLEncoder
import java.util.TreeMap

open class ViewReflector : ObjectConstructor<Any>, Converter<ResponseBody, Any>, Function<Any, Any> {

    /**
     * Each call returns a new empty TreeMap, so keys later put into it must be mutually
     * comparable.
     */
    override fun construct(): Any {
        return TreeMap<Any, Any>()
    }

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any {
        // string() reads the whole body; anything but exactly one character fails with
        // IOException, otherwise that character is returned.
        val body = value.string()
        if (body.length != 1) {
            throw IOException("Expected body of length 1 for Character conversion but was " + body.length)
        }
        return body[0]
    }

    override fun apply(value: Any): Any {
        // A non-Optional value throws ClassCastException; an empty Optional becomes an erroring
        // Single, a present one a Single of the EhrModel.
        val optional = value as Optional<*>
        val result: Single<*>
        if (!optional.hasValue()) {
            result = Single.error<Any>(IllegalStateException("Optional value is null"))
        } else {
            result = Single.just(optional.value as EhrModel)
        }
        return result
    }

    open fun setTransitionVisibility(view: View, visibility: Int) {
        // The lookup runs only once: the flag is set even when the field is missing, and then
        // every call does nothing.
        if (!viewFlagsFieldFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val flags = field.getInt(view)
                // Replace only the visibility bits of the view flags
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    open fun setLeftTopRightBottom(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Same run-once lookup as above; IllegalAccessException is ignored, while an exception
        // thrown inside setFrame is rethrown wrapped in RuntimeException.
        if (!setFrameMethodFetched) {
            try {
                val intType = Integer.TYPE
                val method = View::class.java.getDeclaredMethod("setFrame", intType, intType, intType, intType)
                setFrameMethod = method
                method.isAccessible = true
            } catch (e: NoSuchMethodException) {
            }
            setFrameMethodFetched = true
        }
        val method = setFrameMethod
        if (method != null) {
            try {
                method.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    companion object {
        @JvmField
        var viewFlagsField: Field? = null

        @Volatile
        @JvmField
        var cachedInstance: HookFunction? = null

        @JvmField
        var setFrameMethod: Method? = null

        @JvmField
        var setFrameMethodFetched: Boolean = false

        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        @JvmField
        val INSTANCE = ViewReflector()

        @JvmField
        val SHARED_INSTANCE = ViewReflector()

        @JvmField
        val DEFAULT_INSTANCE = ViewReflector()

        @JvmStatic
        fun encodeUriComponent(value: String): String {
            try {
                // Form encoding is adjusted afterwards so spaces become %20 and !'()~ stay
                // literal: "a b!" gives "a+b%21", then "a%20b!".
                return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'")
                    .replace("%28", "(").replace("%29", ")").replace("%7E", "~")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
        }

        @JvmStatic
        fun formatDuration(ns: Long): String {
            // Rounds half away from zero into one unit: 1_500_000 ns gives (1_500_000 + 500_000) /
            // 1_000_000 = 2 ms, and 999_500 ns already shows as 1 ms, not 1000 µs. Second values
            // keep a trailing space; the result is right-aligned to six characters.
            val duration = when {
                ns <= -999_500_000L -> "${(ns - 500_000_000L) / 1_000_000_000L} s "
                ns <= -999_500L -> "${(ns - 500_000L) / 1_000_000L} ms"
                ns <= 0L -> "${(ns - 500L) / 1_000L} \u00b5s"
                ns < 999_500L -> "${(ns + 500L) / 1_000L} \u00b5s"
                ns < 999_500_000L -> "${(ns + 500_000L) / 1_000_000L} ms"
                else -> "${(ns + 500_000_000L) / 1_000_000_000L} s "
            }
            return String.format("%6s", duration)
        }

        @JvmStatic
        fun buildShortClassTag(builder: StringBuilder, obj: Any?) {
            if (obj == null) {
                builder.append("null")
            } else {
                var simpleName = obj.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the text after the last dot of
                // the full class name is used.
                if (simpleName.length <= 0) {
                    simpleName = obj.javaClass.name
                    var lastDot = simpleName.lastIndexOf('.')
                    if (lastDot > 0) {
                        lastDot++
                        simpleName = simpleName.substring(lastDot)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                // The hex identity hash tells instances apart even when hashCode is overridden.
                builder.append(Integer.toHexString(System.identityHashCode(obj)))
            }
        }
    }
}
