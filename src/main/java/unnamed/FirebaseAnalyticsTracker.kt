/*
 * Sends analytics events to Firebase Analytics. Each event's string parameters are copied into a
 * Bundle and logged under the event name, and actions are stored as user properties.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Objects

import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent

import timber.log.Timber

class FirebaseAnalyticsTracker(context: Context): AnalyticsTracker {
    @JvmField
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackEvent(event: GoogleAnalyticsEvent) {
        // An empty parameter map gives a null bundle rather than an empty one, so the event is
        // logged with no parameters; a map such as {screen=home} becomes a one-entry bundle.
        val params = event.params.let{mp ->
            when {
                mp.isNotEmpty() -> {
                    val bundle = Bundle()
                    for (next in mp) {
                        bundle.putString(next.key, next.value)
                    }
                    bundle
                }
                else -> null
            }
        }

        Timber.tag("GOOGLE ANALYTICS EVENT")
        if (event.params.isNotEmpty()) {
            Objects.toString(event.params)
        }
        Timber.treeCount()
        firebaseAnalytics.logEvent(event.name, params)
    }

    override fun trackAction(key: String, action: String) {
        // Each call sets the property under key to action, replacing any earlier value for that
        // key.
        firebaseAnalytics.setUserProperty(key, action)
    }

}
