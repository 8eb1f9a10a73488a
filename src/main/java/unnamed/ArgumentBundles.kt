package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/** A fragment's Parcelable argument under its simple class name followed by the key (getParcelableArgument). */
object ArgumentBundles {
    fun getFragmentParcelable(fragment: Fragment, key: String, bundle: Bundle): Parcelable? =
        getParcelableArgument<Parcelable?>(fragment, key, bundle)
}
