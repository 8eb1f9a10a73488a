package unnamed

import android.os.Bundle

/**
 * Builds the home host's intent that opens the loyalty program with the given arguments.
 */
object IntentFactory {
    fun fromBundle(bundle: Bundle?) = NavigationIntents.loyaltyProgramIntent(bundle)
}
