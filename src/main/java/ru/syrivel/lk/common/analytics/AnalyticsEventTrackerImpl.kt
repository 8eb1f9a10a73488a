/*
 * Forwards analytics events and user properties to the client returned by
 * AnalyticsHolder.getInstance(), which every method fetches afresh rather than holding a
 * reference. Events go through setListener, which track and setErrorListener both call. User data
 * goes out three ways: setSessionId sets the user id, updatePatient sets user properties, and
 * subscribe sends an Amplitude Identify. setErrorListener keeps the last event in a field to skip
 * repeats.
 */
package ru.syrivel.lk.common.analytics

import android.app.Application
import unnamed.AnalyticsHolder
import com.amplitude.api.Identify
import org.json.JSONObject
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender
import timber.log.Timber
import unnamed.AnalyticsEvent
import unnamed.AnalyticsEventTracker
import unnamed.EventTracker
import unnamed.IdentityAttribute

class AnalyticsEventTrackerImpl : AnalyticsEventTracker, EventTracker {

    companion object { 
        private const val API_KEY = "YOUR_AMPLITUDE_API_KEY"

        /**
         * Runs the block on a fresh Identify and sends it, so set("plan", "pro") inside the block
         * becomes one identify call.
         */
        @JvmStatic
        fun sendUserProperty(block: Identify.() -> Unit) {
            val ama = AnalyticsHolder.getInstance()
            ama.identify(Identify().apply(block))
        }
    }

    override fun setListener(event: AnalyticsEvent) {
        val ama = AnalyticsHolder.getInstance()
        Timber.tag("AMPLITUDE EVENT")
        event.eventParams?.toString()
        Timber.treeCount()
        event.eventName.run {
            // With null params the event is logged without properties; otherwise the params are
            // converted to a JSONObject.
            event.eventParams?.let {
                ama.logEvent(this, JSONObject(it))
            } ?: ama.logEvent(this, null)
        }
    }

    /** The screens that take an EventTracker log the same events. */
    override fun track(event: AnalyticsEvent) = setListener(event)

    override fun setSessionId(sessionId: Long) {
        val ama = AnalyticsHolder.getInstance()
        // The session number becomes the user id as text, so 42L is sent as "42".
        val userId = sessionId.toString()
        ama.setUserId(userId)
    }
    

    override fun updatePatient(gender: PatientGender, age: String){
        val ama = AnalyticsHolder.getInstance()
        val prop = JSONObject()

        prop.put("Gender", gender)
        prop.put("Age", age)
        
        if(prop.length() == 0) return
        
        ama.setUserProperties(prop)
    }

    override fun subscribe(attribute: IdentityAttribute<*>) {
        // Only these six value types are sent; any other type, or a null value, matches no branch
        // and is dropped silently.
        when (attribute.value) {
            is Int    -> sendUserProperty { set(attribute.key, attribute.value as Int) }
            is Long   -> sendUserProperty { set(attribute.key, attribute.value as Long) }
            is Float  -> sendUserProperty { set(attribute.key, attribute.value as Float) }
            is Double -> sendUserProperty { set(attribute.key, attribute.value as Double) }
            is String -> sendUserProperty { set(attribute.key, attribute.value as String) }
            is Boolean -> sendUserProperty { set(attribute.key, attribute.value as Boolean) }
        }
    }

    override fun initialize(application: Application) {
        val ama = AnalyticsHolder.getInstance()
        val context = application.applicationContext
        synchronized(ama) {
            ama.initialize(context, API_KEY)
        }

        ama.enableForegroundTracking(application)
    }

    /**
     * Holds the latest event seen by setErrorListener; events sent through setListener or track
     * don't change it.
     */
    @JvmField
    var lastEvent: AnalyticsEvent? = null

    // Logs the event only when it differs from the previously logged one.
    override fun setErrorListener(event: AnalyticsEvent) {
        // Comparison uses equals, so the same event twice in a row logs once, while A, B, A logs
        // three times.
        if(event != lastEvent) {
            lastEvent = event
            setListener(event)
        }
    }
}
