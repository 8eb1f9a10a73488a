package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/** Argument lookups for Java callers that name them as FragmentArgs.x(..). */
object FragmentArgs {
    /** The Parcelable stored for [fragment] under [key] (see getParcelableArgument). */
    @JvmStatic
    fun getParcelable(fragment: Fragment, key: String, bundle: Bundle): Parcelable? =
        getParcelableArgument<Parcelable?>(fragment, key, bundle)

    /** The same lookup under the name the Kotlin argument readers call. */
    fun getParcelableArgument(fragment: Fragment, key: String, bundle: Bundle): Parcelable? = getParcelable(fragment, key, bundle)
}
