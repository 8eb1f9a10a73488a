package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The arguments bundle of a navigation (key to value pairs). */
fun argumentsBundleOf(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/** The Parcelable stored for [fragment] under its class's simple name followed by [key] (as getParcelableArgument). */
fun findParcelableArgument(fragment: Fragment, key: String, bundle: Bundle): Parcelable? =
    getParcelableArgument(fragment, key, bundle)

/** This fragment's NavController (throws when it is not in a navigation host). */
fun Fragment.requireNavController(): NavController = NavHostFragment.findNavController(this)
