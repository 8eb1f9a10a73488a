package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The arguments bundle of a navigation (key to value pairs). */
fun argumentsBundleOf(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/** This fragment's NavController (throws when it is not in a navigation host). */
fun Fragment.requireNavController(): NavController = NavHostFragment.findNavController(this)
