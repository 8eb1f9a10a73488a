/*
 * Unwraps an optional medical-info model into an RxJava Single, failing when the optional is
 * empty. Its companion adds shared instances, styled-attribute id arrays for colour, font and
 * gradient parsing, and unrelated helpers. The helpers cover Lottie float parsing, single-entry
 * maps, hash map sizing, saving a drawable resource to the gallery, and passing an ancestor view's
 * hint to the input method. The helpers keep no state between calls; the only mutable companion
 * field is sharedDelegate, which none of them reads.
 */
package unnamed

import android.graphics.BitmapFactory
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.appcompat.widget.WithHint
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.parser.AnimatableValueParser
import com.airbnb.lottie.parser.moshi.JsonReader
import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap
import ru.avapeter.selfservice.R
import unnamed.CommonHelpers.Companion.showDefaultCloseDialog
import unnamed.FragmentUtils2.Companion.showSnackbar

open class CommonUtils2 :
    Function<Optional<FullMedicalInfoModel>, Single<FullMedicalInfoModel>> {

    /**
     * Used as a flatMap step: a present value becomes a one-item Single, while an empty optional
     * becomes whatever ResultFactory.failure builds from the fixed message.
     */
    override fun apply(input: Optional<FullMedicalInfoModel>): Single<FullMedicalInfoModel> {
        return if (!input.hasValue()) {
            ResultFactory.failure("Optional value is null")
        } else {
            Single.just(input.value as FullMedicalInfoModel)
        }
    }

    companion object {
        /**
         * This and instance below are two separate objects; neither is a guard against creating
         * more.
         */
        val defaultInstance: CommonUtils2 = CommonUtils2()

        /**
         * Untyped and writable by any caller; nothing in this class reads it.
         */
        var sharedDelegate: Any? = null
        val EMPTY_ARRAY: Array<ApiEndpointConfig> = emptyArray()
        val EMPTY_ITEM: ApiEndpointConfig = ApiEndpointConfig()
        /**
         * Attribute ids are kept in order, so a caller that reads styled values by position must
         * use this same order.
         */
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
        
        /**
         * JvmStatic exposes this on the class itself to Java callers; it only forwards to Lottie's
         * float parser.
         */
        @JvmStatic
        fun parseAnimatableFloat(reader: JsonReader, options: LottieComposition): AnimatableFloatValue {
            return AnimatableValueParser.parseFloat(reader, options)
        }
        
        /**
         * Builds an immutable one-entry map; null keys and values are kept as they are.
         */
        fun pairToMap(pair: Pair<*, *>): Map<*, *> {
            return Collections.singletonMap(pair.first as Any?, pair.second as Any?)
        }
        
        // Hash map capacity that fits the given size at the default 0.75 load factor.
        fun nextCapacity(current: Int): Int {
            // A negative size is returned unchanged.
            if (current < 0) return current
            // Sizes 0 to 2 just add one, so 2 gives 3.
            if (current < 3) return current + 1
            // For example, 12 gives 12 / 0.75 + 1 = 17.
            if (current < 1 shl 30) return (current / 0.75f + 1.0f).toInt()
            // Sizes of 2^30 and above saturate so the float result cannot overflow an Int.
            return Int.MAX_VALUE
        }
        
        /**
         * Decodes the drawable, writes it through MediaStoreSaver, then shows a success snackbar;
         * an IOException from these steps shows an error dialog instead.
         */
        fun saveBitmapToGallery(
            fragment: Fragment,
            mediaStoreSaver: MediaStoreSaver,
            resId: Int,
        ) {
            try {
                val bitmap = BitmapFactory.decodeResource(fragment.resources, resId)
                val resolver = fragment.requireContext().contentResolver
                // The with block brings MediaStoreSaver's saveBitmap extension on ContentResolver
                // into scope.
                with(MediaStoreSaver) { resolver.saveBitmap(bitmap) }
                val root = fragment.view
                // This is null if the fragment has no view or the layout lacks this id, and it is
                // passed on as is.
                val coordinatorLayout =
                    root?.findViewById<CoordinatorLayout>(R.id.homeFragmentCoordinatorLayout)
                fragment.showSnackbar(R.string.file_saved_success_to_gallery, -1, coordinatorLayout)
            } catch (e: IOException) {
                fragment.showDefaultCloseDialog(
                    -1,
                    "",
                    fragment.getString(R.string.error_occurred),
                )
            }
        }
        
        /**
         * Keeps only the first entry in insertion order; an empty map makes first() throw
         * NoSuchElementException.
         */
        fun singleEntryMap(source: LinkedHashMap<*, *>): Map<*, *> {
            val firstEntry = source.entries.first()
            return Collections.singletonMap(
                firstEntry.key as Any?,
                firstEntry.value as Any?,
            )
        }
        
        /**
         * Called while an input connection is set up; it fills a missing hint from the nearest
         * ancestor that implements WithHint.
         */
        fun applyParentHintText(view: View, outAttrs: EditorInfo, connection: InputConnection?) {
            if (connection == null) return
            // A hint the view already set is never replaced.
            if (outAttrs.hintText != null) return
            var candidate = view.parent
            // The walk ends at the first parent that is not a View, such as the view root, or at
            // the first WithHint match.
            while (candidate is View) {
                if (candidate is WithHint) {
                    outAttrs.hintText = (candidate as WithHint).hint
                    break
                }
                candidate = (candidate as View).parent
            }
        }
        
        /**
         * Same as parseAnimatableFloat but forwards hasDimension so the parser can treat the
         * values as dimensions.
         */
        @JvmStatic
        fun parseAnimatablePoint(reader: JsonReader, options: LottieComposition, hasDimension: Boolean): AnimatableFloatValue {
            return AnimatableValueParser.parseFloat(reader, options, hasDimension)
        }
    }
}
