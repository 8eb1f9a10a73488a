/*
 * Each method hands the pairs to androidx.core's bundleOf, directly or through bundleOf here;
 * create, createBundle and of differ only in name.
 */
package unnamed

import android.os.Bundle

/**
 * Builds an arguments Bundle from key-value pairs.
 */
object BundleFactory {

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /**
     * Gives a Bundle holding just that one entry.
     */
    @JvmStatic
    fun fromPair(pair: Pair<String, Any?>): Bundle = bundleOf(pair)
}
