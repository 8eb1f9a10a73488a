package unnamed

import android.graphics.BitmapFactory
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.parser.moshi.S0pL2XZBZA4
import com.google.android.gms.internal.measurement.T4QFoy1dNPZMJbf
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap
import ru.avapeter.selfservice.R

open class CommonUtils2 :
    StringSource,
    ValueMapper<OptionalValue<FullMedicalInfoModel>, Result3<FullMedicalInfoModel, String>> {

    /**
     * Empty input becomes a failure with a fixed message; otherwise the held value is wrapped as a
     * success.
     */
    override fun apply(input: OptionalValue<FullMedicalInfoModel>): Result3<FullMedicalInfoModel, String> {
        return if (!input.hasValue()) {
            ResultFactory.failure("Optional value is null")
        } else {
            Result3.success(input.value as FullMedicalInfoModel)
        }
    }

    override fun defaultValue(): Any {
        // Read only for its class-loading side effect; the value itself is unused.
        val flags = MeasurementFlags.allFlags
        return T4QFoy1dNPZMJbf.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0().KrrcSMReOtn2xhK0dNZvdMKPVMS()
    }

    companion object {
        val defaultInstance: CommonUtils2 = CommonUtils2()

        var sharedDelegate: AnxietyTestInfoModule? = null
        val EMPTY_ARRAY: Array<ApiEndpointConfig> = emptyArray()
        val EMPTY_ITEM: ApiEndpointConfig = ApiEndpointConfig()
        val COLOR_ITEM_ATTRS: IntArray = intArrayOf(
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            com.appsflyer.R.attr.alpha, R.attr.lStar
        )

        val FONT_PROVIDER_ATTRS: IntArray = intArrayOf(
            com.appsflyer.R.attr.fontProviderAuthority, com.appsflyer.R.attr.fontProviderCerts,
            com.appsflyer.R.attr.fontProviderFetchStrategy,
            com.appsflyer.R.attr.fontProviderFetchTimeout, com.appsflyer.R.attr.fontProviderPackage,
            com.appsflyer.R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily
        )

        val FONT_ATTRS: IntArray = intArrayOf(
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings,
            com.appsflyer.R.attr.font, com.appsflyer.R.attr.fontStyle, com.appsflyer.R.attr.fontVariationSettings,
            com.appsflyer.R.attr.fontWeight, com.appsflyer.R.attr.ttcIndex
        )

        val GRADIENT_ATTRS: IntArray = intArrayOf(
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
            android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
            android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
            android.R.attr.endY
        )

        val GRADIENT_COLOR_STOP_ATTRS: IntArray = intArrayOf(android.R.attr.color, android.R.attr.offset)
        val instance = CommonUtils2()
        
        fun parseAnimatableFloat(reader: S0pL2XZBZA4, options: ParseOptions): IntegerAnimator {
            return IntegerAnimator(
                AnimatableValueParser.parse(
                    reader,
                    options,
                    1.0f,
                    CommonUtils3.instance,
                    false,
                )
            )
        }
        
        /**
         * Vectors are always scaled by dpScale(), while floats and dimensions use a scale of 1.0f.
         */
        fun parseAnimatableVector(reader: S0pL2XZBZA4, options: ParseOptions): ColorAnimator {
            return ColorAnimator(
                AnimatableValueParser.parse(
                    reader,
                    options,
                    dpScale(),
                    VectorConverter.instance,
                    true,
                )
            )
        }
        
        /**
         * The returned map is immutable and always holds exactly one entry, even when the key or
         * value is null.
         */
        fun pairToMap(pair: Pair<*, *>): Map<*, *> {
            return Collections.singletonMap(pair.first as Any?, pair.second as Any?)
        }
        
        // Hash map capacity that fits the given size at the default 0.75 load factor.
        fun nextCapacity(current: Int): Int {
            // Negative sizes are returned unchanged.
            if (current < 0) return current
            // Small sizes just add one, so 2 gives 3.
            if (current < 3) return current + 1
            // Divides by the load factor and adds one, so 12 gives 17 and 100 gives 134.
            if (current < 1 shl 30) return (current / 0.75f + 1.0f).toInt()
            // From 2^30 upward the capacity is capped at Int.MAX_VALUE.
            return Int.MAX_VALUE
        }
        
        fun saveBitmapToGallery(
            fragment: Fragment,
            mediaStoreSaver: MediaStoreSaver,
            resId: Int,
        ) {
            // Only IOException is handled; any other exception from decoding or saving propagates
            // to the caller.
            try {
                val bitmap = BitmapFactory.decodeResource(fragment.resources, resId)
                val resolver = fragment.requireContext().contentResolver
                MediaStoreSaver.saveBitmap(resolver, bitmap)
                val root = fragment.view
                // This is null when the fragment has no view or the layout lacks this id.
                val coordinatorLayout =
                    root?.findViewById<CoordinatorLayout>(R.id.homeFragmentCoordinatorLayout)
                fragment.makeSnackbar(R.string.file_saved_success_to_gallery, -1, coordinatorLayout)
            } catch (e: IOException) {
                // On failure the user sees an error dialog instead of the success snackbar.
                CommonHelpers.showDefaultCloseDialog(
                    fragment,
                    -1,
                    "",
                    fragment.getString(R.string.error_occurred),
                )
            }
        }
        
        fun singleEntryMap(source: LinkedHashMap<*, *>): Map<*, *> {
            // first() throws NoSuchElementException on an empty map; insertion order keeps the
            // oldest entry and drops the rest.
            val firstEntry = source.entries.first()
            return Collections.singletonMap(
                firstEntry.key as Any?,
                firstEntry.value as Any?,
            )
        }
        
        fun applyParentHintText(view: View, outAttrs: EditorInfo, connection: InputConnection?) {
            // There is nothing to do without a connection, and a hint that is already set is never
            // overwritten.
            if (connection == null) return
            if (outAttrs.hintText != null) return
            var candidate = view.parent
            // Climbs the ancestors and stops at the first parent that is not a View.
            while (candidate is View) {
                // The nearest HintProvider wins, and more distant ones are never consulted.
                if (candidate is HintProvider) {
                    outAttrs.hintText = (candidate as HintProvider).hintText()
                    break
                }
                candidate = candidate.parent
            }
        }
        
        fun parseAnimatableDimension(reader: S0pL2XZBZA4, options: ParseOptions): PairedIntegerList {
            return PairedIntegerList(
                AnimatableValueParser.parse(
                    reader,
                    options,
                    1.0f,
                    IntegerConverter.instance,
                    false,
                )
            )
        }
        
        /**
         * Points are scaled by dpScale() only when hasDimension is set; otherwise they are read
         * unscaled.
         */
        fun parseAnimatablePoint(reader: JsonReader, options: ParseOptions, hasDimension: Boolean): PointAnimator {
            return PointAnimator(
                AnimatableValueParser.parse(
                    reader,
                    options,
                    if (hasDimension) dpScale() else 1.0f,
                    AppHelpers2.instance,
                    false,
                )
            )
        }
    }
}
