/*
 * Groups separate helpers: color constants and conversions (sRGB channel linearization, L* to a
 * gray ARGB, mid-tone luminance), Lottie attribute ids, URL slash cleanup, and two Rx callbacks.
 * The static color helpers share the white-point constants, and the instance methods keep no
 * state, so INSTANCE and SECOND_INSTANCE behave alike.
 */
package unnamed

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import timber.log.Timber
import java.net.URL
import kotlin.math.pow

class ColorSpaceUtils :
    io.reactivex.functions.Function<Optional<DecisionsListModel>, Single<DecisionsListModel>>,
    BiFunction<List<*>, EhrId, Pair<List<*>, EhrId>> {

    companion object {

        /**
         * Scale of Y: linearizeRgbChannel returns 0..100 and midToneLuminance multiplies by it.
         */
        private const val whitePointD65Y = 100.0f

        @JvmField
        val xyzToLmsMatrix = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val lmsToXyzMatrix = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * Reference white in XYZ with Y at 100; lstarToArgb multiplies each relative component by
         * the matching entry.
         */
        @JvmField
        val whitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * The middle row holds the luminance weights, giving Y from linear RGB.
         */
        @JvmField
        val rgbToXyzMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        @JvmField
        val INSTANCE = ColorSpaceUtils()

        /**
         * A TypedArray obtained with this array is indexed by position here, so reordering changes
         * which attribute each index reads.
         */
        @JvmField
        val lottieAnimationViewAttrs = intArrayOf(
            R.attr.lottie_autoPlay,
            R.attr.lottie_cacheComposition,
            R.attr.lottie_clipToCompositionBounds,
            R.attr.lottie_colorFilter,
            R.attr.lottie_enableMergePathsForKitKatAndAbove,
            R.attr.lottie_fallbackRes,
            R.attr.lottie_fileName,
            R.attr.lottie_ignoreDisabledSystemAnimations,
            R.attr.lottie_imageAssetsFolder,
            R.attr.lottie_loop,
            R.attr.lottie_progress,
            R.attr.lottie_rawRes,
            R.attr.lottie_renderMode,
            R.attr.lottie_repeatCount,
            R.attr.lottie_repeatMode,
            R.attr.lottie_speed,
            R.attr.lottie_url
        )

        @JvmField
        val SECOND_INSTANCE = ColorSpaceUtils()

        /**
         * Y for L* 50: (66/116)^3 is 0.1842, times 100 gives about 18.42.
         */
        @JvmStatic
        fun midToneLuminance(): Float =
            ((16.0 + (50f)) / 116.0).pow(3.0).toFloat() * whitePointD65Y

        /**
         * Expects 0..255. Example: 10 gives 0.0392, under the 0.04045 cutoff, so 0.0392/12.92*100
         * is about 0.30; 255 gives 100.
         */
        @JvmStatic
        fun linearizeRgbChannel(sRGBInt: Int): Float {
            val sRGB = sRGBInt / 255.0f
            return whitePointD65Y * if (sRGB <= 0.04045f) sRGB / 12.92f
            else ((sRGB + 0.055f) / 1.055f).pow(2.4f)
        }

        @JvmStatic
        fun lstarToArgb(lstar: Float): Int {
            // Values outside 1..99 short-circuit to pure black or white.
            if (lstar < 1) {
                return Color.BLACK
            }
            if (lstar > 99) {
                return Color.WHITE
            }
            val fy = (lstar + 16.0f) / 116.0f

            // Relative Y: fy cubed above L* 8, the linear branch below it.
            val fz =
                if (lstar > 8f)
                    fy * fy * fy
                else lstar / 903.2963f

            // X and Z use the same ratio as Y, so the result is a neutral gray. Example: L* 50
            // gives ratio 0.1842, so X 17.51, Y 18.42, Z 20.05.
            val finalFy =
                if (fy * fy * fy > 0.008856452f)
                    fy * fy * fy
                else (116.0f * fy - 16.0f) / 903.2963f

            val finalFz =
                if (fy * fy * fy > 0.008856452f)
                    fy * fy * fy
                else (116.0f * fy - 16.0f) / 903.2963f

            return ColorUtils.XYZToColor((whitePoint[0] * finalFy).toDouble(), (whitePoint[1] * fz).toDouble(), (whitePoint[2] * finalFz).toDouble())
        }

        @JvmStatic
        fun fixDoubleSlashesInUrl(url: String): String {
            // Any parse failure is logged and rethrown as IllegalStateException.
            val parsedUrl = try {
                URL(url)
            } catch (e: Exception) {
                // Skips the log call when no Timber tree is planted.
                if (Timber.treeCount() > 0) {
                    Timber.v(null as Throwable?, "Unable to parse URL")
                }
                throw IllegalStateException(e)
            }
            val protocol = parsedUrl.protocol
            val domain = parsedUrl.host
            val port = parsedUrl.port
            val path = parsedUrl.file
            // Rebuilds from protocol, host, port and file (path plus query), so userinfo and
            // fragment are not carried over; a port of -1 leaves none. Replacement is one
            // non-overlapping pass: "/a//b?x=1" becomes "/a/b?x=1", but "a///b" becomes "a//b".
            return URL(protocol, domain, port, path.replace("//", "/")).toString()
        }
    }

    /**
     * Pairs a list with an EhrId, for Rx zip or combine operators.
     */
    override fun apply(list: List<*>, id: EhrId): Pair<List<*>, EhrId> = Pair(list, id)

    /**
     * Emits a present value cast to DecisionsListModel, or FragmentUtils.failure when empty.
     */
    override fun apply(optional: Optional<DecisionsListModel>): Single<DecisionsListModel> {
        return if (optional.hasValue()) {
            Single.just(optional.value as DecisionsListModel)
        } else {
            FragmentUtils.failure("Optional value is null")
        }
    }
}
