package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/** Reads a screen's Parcelable argument (stored under the fragment's class name + [key]); the caller casts it. */
object FragmentArguments {
    fun getParcelable(fragment: Fragment, key: String, bundle: Bundle): Parcelable? =
        getParcelableArgument<Parcelable?>(fragment, key, bundle)

    /** The same read, typed by the caller. */
    fun <T : Parcelable> getParcelableArgument(fragment: Fragment, key: String, bundle: Bundle): T? =
        bundle.getParcelable<T>(fragment.javaClass.simpleName + key)
}
