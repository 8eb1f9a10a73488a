package unnamed

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Whether a referral's operation title (its bioType) names the operation whose title is the string [id]: the same text,
 * letter case aside.
 */
fun Fragment.matchesTitle(@StringRes id: Int, title: String): Boolean = getString(id).equals(title, ignoreCase = true)
