package unnamed

import android.os.Bundle

/** Bundles of key-value pairs (androidx.core's bundleOf). */
object BundleUtils {
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
