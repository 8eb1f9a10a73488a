package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Reads the Parcelable stored for [fragment] under [key], cast to the type the caller expects: the
 * bundle key is the fragment's simple class name followed by [key], as in
 * TokenRetriever.getParcelableArgument.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable?> getParcelableArgument(fragment: Fragment, key: String, bundle: Bundle): T =
    TokenRetriever.getParcelableArgument(fragment, key, bundle) as T

/** Same lookup with this fragment as the owner. */
@JvmName("getOwnParcelableArgument")
fun <T : Parcelable?> Fragment.getParcelableArgument(key: String, bundle: Bundle): T? =
    getParcelableArgument<T?>(this, key, bundle)
