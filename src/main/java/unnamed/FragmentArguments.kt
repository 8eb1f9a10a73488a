package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/** Argument lookups for Java callers that name them as FragmentArguments.x(..). */
object FragmentArguments {
    /** The Parcelable stored for [fragment] under [key] (see getParcelableArgument). */
    @JvmStatic
    fun getArgument(fragment: Fragment, key: String, bundle: Bundle): Parcelable? =
        getParcelableArgument<Parcelable?>(fragment, key, bundle)
}
