package ru.syrivel.lk.common.analytics

import android.app.Application
import android.util.Log
import org.json.JSONException
import org.json.JSONObject
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender
import timber.log.Timber
import unnamed.AnalyticsClient
import unnamed.AnalyticsEvent2
import unnamed.AnalyticsEventTracker
import unnamed.AnalyticsHolder
import unnamed.ForegroundTrackingCallbacks
import unnamed.IdentityAttribute
import unnamed.PropertyBuilder
import unnamed.SessionService
import unnamed.SetUserIdTask

class AnalyticsEventTrackerImpl : AnalyticsEventTracker {

    companion object { 
        @JvmStatic
        fun sendUserProperty(block: PropertyBuilder.() -> Unit) {
            val ama = AnalyticsHolder.getInstance()
            ama.sendUserProperties(PropertyBuilder().apply(block))
        }
    }

    override fun setListener(event: AnalyticsEvent2) {
        val ama = AnalyticsHolder.getInstance()
        Timber.tag("AMPLITUDE EVENT")
        event.eventParams?.toString()
        Timber.treeCount
        event.eventName.run {
            // Events without params are logged with null properties.
            event.eventParams?.let {
                ama.logEvent(this, JSONObject(it))
            } ?: ama.logEvent(this, null)
        }
    }

    override fun setSessionId(sessionId: Long) {
        val ama = AnalyticsHolder.getInstance()
        // The session id becomes the user id as a decimal string, e.g. 42 gives "42".
        val userId = sessionId.toString()
        if (ama.isEnabled("setUserId()")) {
            ama.runAsync(SetUserIdTask(ama, ama, userId))
        }
    }
    

    override fun updatePatient(gender: PatientGender, age: String){
        val ama = AnalyticsHolder.getInstance()
        val prop = JSONObject()

        prop.put("Gender", gender)
        prop.put("Age", age)
        
        if(prop.length() == 0) return
        
        if (ama.isEnabled("setUserProperties")) 
        {
            val filteredProps = AnalyticsClient.filterProperties(prop)
            // Filtering can remove every key; returning here avoids sending an empty update.
            if (filteredProps.length() == 0) return
            val identifyObj = PropertyBuilder()

            val it: Iterator<*> = filteredProps.keys()
            while (it.hasNext()) {
                val key = it.next() as String
                try {
                    // The builder takes the value first and the key second. A key whose read fails
                    // is logged and skipped, so the remaining keys are still sent.
                    identifyObj.setProperty(filteredProps[key], key)
                } catch (e: JSONException) {
                    Log.e("NQ6aOyqMfwwhT9cSSaN0", e.toString())
                }
            }

            ama.sendUserProperties(identifyObj)
        }
    }

    override fun subscribe(attribute: IdentityAttribute<*>) {
        // Values of any other type, or null, are ignored without sending anything.
        when (attribute.value) {
            is Int    -> sendUserProperty { setProperty(attribute.value as Int,    attribute.key) }
            is Long   -> sendUserProperty { setProperty(attribute.value as Long,   attribute.key) }
            is Float  -> sendUserProperty { setProperty(attribute.value as Float,  attribute.key) }
            is Double -> sendUserProperty { setProperty(attribute.value as Double, attribute.key) }
            is String -> sendUserProperty { setProperty(attribute.value as String, attribute.key) }
            is Boolean -> sendUserProperty { setProperty(attribute.value as Boolean, attribute.key) }
        }
    }

    override fun initialize(application: Application) {
        val ama = AnalyticsHolder.getInstance()
        val context = application.applicationContext
        // Initialization locks the shared instance so concurrent calls do not interleave.
        synchronized(ama) {
            ama.initialize(context)
        }

        // Lifecycle callbacks are registered only while foreground tracking has not yet started.
        if (!ama.foregroundTrackingStarted && ama.isEnabled("enableForegroundTracking()")) {
            application.registerActivityLifecycleCallbacks(ForegroundTrackingCallbacks(ama))
        }
    }

    @JvmField
    var lastEvent: AnalyticsEvent2? = null

    // Logs the event only when it differs from the previously logged one.
    override fun setErrorListener(event: AnalyticsEvent2) {
        // Only consecutive repeats are dropped, compared with equals: A, A, B, A logs A, B, A.
        if(event != lastEvent) {
            lastEvent = event
            setListener(event)
        }
    }
}
