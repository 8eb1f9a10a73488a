package unnamed

import android.os.Bundle

/** A bundle of key-value pairs, for Java callers. */
object BundleBuilder {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
