package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/** A screen's arguments: the parcelable stored under the fragment's simple class name followed by the key suffix. */
object BundleParcelables {
    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> read(fragment: Fragment, keySuffix: String, bundle: Bundle): T? =
        TokenRetriever.getParcelableArgument(fragment, keySuffix, bundle) as T?
}
