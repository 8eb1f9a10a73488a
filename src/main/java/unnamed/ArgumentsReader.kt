package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/** Reads a fragment's Parcelable argument stored under its simple class name followed by the key (getParcelableArgument). */
object ArgumentsReader {
    fun read(fragment: Fragment, key: String, bundle: Bundle): Parcelable? = getParcelableArgument<Parcelable?>(fragment, key, bundle)
}
