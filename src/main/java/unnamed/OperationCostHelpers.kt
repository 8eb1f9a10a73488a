package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

// The referral operation cost screen's helpers.

/**
 * A price given as a decimal number's text, in PriceFormatter's formats: [fixed] keeps two decimals ("7 500.00"), otherwise
 * whole amounts drop them ("12 000"). Text that is no number is returned as it is.
 */
fun formatPrice(value: String, fixed: Boolean): String {
    val price = value.toBigDecimalOrNull() ?: return value
    return (if (fixed) PriceFormatter.fixedFormat else PriceFormatter.flexibleFormat).format(price)
}

/** The fragment's navigation controller (NavHostFragment.findNavController). */
fun navControllerOf(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
