/*
 * Groups unrelated helpers behind one class that is both a ViewPager page transformer and an
 * RxJava function from an optional login result to a Single. Its companion functions walk up
 * fragment parents to find a BottomNavigationHost and its NavController. They also build
 * comma-separated "?" placeholder lists and read on-screen positions. Further helpers convert
 * recursively between org.json objects and Kotlin maps and lists, pick the main EHR and hex-encode
 * bytes.
 */
package unnamed

import android.graphics.Point
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager

import io.reactivex.Single
import io.reactivex.functions.Function

import java.math.BigDecimal
import java.util.LinkedHashMap

import kotlin.math.abs

import org.json.JSONArray
import org.json.JSONObject

import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class ViewUtils : ViewPager.PageTransformer, Function<Optional<LoginResultModel>, Single<LoginResultModel>> {

    companion object {
        @JvmField
        val INSTANCE = ViewUtils()

        @JvmField
        val HEX_DIGITS_UPPER = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )

        @JvmField
        val HEX_DIGITS_LOWER = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        @JvmField
        val SECOND_INSTANCE = ViewUtils()

        @JvmField
        val THIRD_INSTANCE = ViewUtils()

        /**
         * Smallest page scale, reached when transformPage gets position -1.
         */
        private const val MIN_SCALE = 0.9f

        @JvmStatic
        fun findNavHostProvider(fragment: BaseFragment): BottomNavigationHost? {
            // The search starts at the parent, so a fragment that is itself a BottomNavigationHost
            // is not returned; it climbs until parentFragment is null at the root.
            var target: Fragment? = fragment.parentFragment
            while (target != null) {
                if (target is BottomNavigationHost) return target
                target = target.parentFragment
            }
            return null
        }

        /**
         * Extension form for Kotlin callers; without the JvmName it would have the same JVM
         * signature as the static overload above.
         */
        @JvmStatic @JvmName("findNavHostProviderOf")
        fun BaseFragment.findNavHostProvider(): BottomNavigationHost? = findNavHostProvider(this)

        @JvmStatic
        fun findNavController(fragment: BaseFragment): NavController? {
            val host = findNavHostProvider(fragment)
            // Null when no ancestor fragment is a host.
            return host?.navController
        }

        @JvmStatic
        fun appendPlaceholders(queryBuilder: StringBuilder, size: Int) {
            // A size of 3 appends "?,?,?"; a size of zero or less appends nothing.
            for (i in 0 until size) {
                queryBuilder.append("?")
                if (i < size - 1) {
                    queryBuilder.append(",")
                }
            }
        }

        @JvmStatic
        fun getScreenLocation(view: View): Point {
            val loc = intArrayOf(0, 0)
            // getLocationOnScreen writes x into index 0 and y into index 1.
            view.getLocationOnScreen(loc)
            return Point(loc[0], loc[1])
        }

        // Only nested objects are converted; every other value becomes an empty list
        @JvmStatic
        fun jsonObjectToLinkedHashMap(json: JSONObject): LinkedHashMap<String, Any> {
            // Keys keep the JSONObject's iteration order because they go into a LinkedHashMap, and
            // nested objects go through jsonToMap, so their inner arrays survive.
            return json.keys().asSequence().fold(LinkedHashMap<String, Any>()) { result, key ->
                val value = json[key]
                when (value) {
                    is JSONObject -> result[key] = jsonToMap(value)
                    JSONObject.NULL -> result[key] = emptyList<Any>()
                    is JSONArray -> result[key] = emptyList<Any>()
                    else -> result[key] = emptyList<Any>()
                }
                result
            }
        }

        @JvmStatic
        fun mapToJson(map: Map<*, *>?): JSONObject? {
            // A null map gives null, and entries with keys that are not Strings are dropped
            // without notice.
            if (map == null) return null
            return JSONObject().apply {
                for ((key, value) in map) {
                    if (key is String) {
                        put(key, toJsonValue(value))
                    }
                }
            }
        }

        @JvmStatic
        fun jsonToMap(json: JSONObject): LinkedHashMap<String, Any?> {
            return json.keys().asSequence().fold(LinkedHashMap<String, Any?>()) { result, key ->
                result[key] = convertJsonValue(json[key])
                result
            }
        }

        @JvmStatic
        fun convertJsonValue(value: Any?): Any? {
            // For example, {"a":[1,null],"b":{"c":"x"}} becomes {a=[1, null], b={c=x}}; strings,
            // ints and booleans pass through unchanged.
            return when (value) {
                is JSONObject -> jsonToMap(value)
                is JSONArray -> {
                    val list = mutableListOf<Any?>()
                    for (i in 0 until value.length()) {
                        list.add(convertJsonValue(value[i]))
                    }
                    list
                }
                is BigDecimal -> value.toDouble()
                JSONObject.NULL -> null
                else -> value
            }
        }

        @JvmStatic
        fun toJsonValue(value: Any?): Any? {
            // This is the reverse of convertJsonValue: maps become JSONObjects through mapToJson,
            // lists become JSONArrays with each item converted, and anything else, including null,
            // is stored as it is.
            return when (value) {
                is Map<*, *> -> mapToJson(value)
                is List<*> -> value.fold(JSONArray()) { arr, item ->
                    arr.apply { put(toJsonValue(item)) }
                }
                else -> value
            }
        }

        @JvmStatic
        fun findMainEhr(ehrs: MutableList<EhrModel>): EhrModel? {
            for (ehr in ehrs) {
                if (ehr.isMain) return ehr
            }
            return null
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val digits = HEX_DIGITS_UPPER
            val result = CharArray(bytes.size * 2)

            // Iterate through each byte in the array
            var j = 0
            for (i in bytes.indices) {
                // For the current byte:
                // (bytes[i] & 0xF0) >>> 4 -> Isolate the top (most significant) 4 bits
                result[j++] = digits[bytes[i].toInt() and 0xF0 ushr 4]

                // bytes[i] & 0xf -> Isolate the bottom (least significant) 4 bits
                result[j++] = digits[bytes[i].toInt() and 0xF]
            }

            return String(result)
        }
    }

    /**
     * A present login result becomes a one-item Single; an empty Optional becomes an error Single
     * carrying NoSuchElementException.
     */
    override fun apply(optional: Optional<LoginResultModel>): Single<LoginResultModel> {
        return when {
            optional.hasValue() -> Single.just(optional.value as LoginResultModel)
            else -> Single.error(NoSuchElementException("Optional value is null"))
        }
    }

    /**
     * Position is the page's offset from the centred page: 0 is centred, -1 is one page to the
     * left and 1 is one page to the right.
     */
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width

        when {
            position < -1 -> view.alpha = 0f
            // Only the page that is leaving to the left shrinks and fades; translationX =
            // -pageWidth * position pushes it back so it stays in place instead of sliding.
            position <= 0 -> { // [-1,0]
                // Scale the page down (between MIN_SCALE and 1)
                val scaleFactor = (MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - abs(position)))
                // For example, position -0.5 gives scale 0.9 + 0.1 * 0.5 = 0.95 and alpha 0.75,
                // and width 1000 gives translationX 500; position -1 gives scale 0.9 and alpha
                // 0.5.
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Fade the page along with its scale (between 0.5 and 1)
                view.alpha = (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * 0.5f + 0.5f

                // Counteract the default slide transition
                view.translationX = pageWidth * -1 * position
            }
            // A page coming in from the right stays fully opaque and slides normally, and pages
            // beyond one width on either side are hidden.
            position <= 1 -> view.alpha = 1f // (0,1]
            else -> view.alpha = 0f
        }
    }

}
