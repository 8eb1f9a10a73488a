package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/** A screen's parcelable argument, stored under the fragment's simple class name followed by the key. */
object FragmentArgumentsHelper {
    fun getParcelableArgument(fragment: Fragment, key: String, bundle: Bundle): Parcelable? =
        TokenRetriever.getParcelableArgument(fragment, key, bundle)
}
