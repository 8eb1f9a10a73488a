/*
 * Exposes Firebase Remote Config to the app in two ways: a boolean flag lookup that reads the
 * parameter handler's active and defaults caches directly, and a Completable built over a cached
 * completion. Both depend on remoteConfig and configCache being assigned from outside. Until
 * remoteConfig is set, check returns null, and until configCache is set, value yields an error
 * Completable. The companion's SETTINGS supplies a fetch interval of 12 hours.
 */
package ru.syrivel.lk.firebase.remote

import android.util.Log
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.completable.CompletableCache
import java.util.concurrent.TimeUnit
import unnamed.Completable
import unnamed.RemoteConfigReadyObserver
import io.reactivex.internal.operators.completable.CompletableError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import unnamed.RemoteConfigProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler
import unnamed.TimedCompletable

internal class RemoteConfigHandler : RemoteConfigReadyObserver, RemoteConfigProvider {
    @JvmField
    var remoteConfig: FirebaseRemoteConfig? = null
    @JvmField
    var configCache: CompletableCache? = null
    @JvmField
    var completionObserver: CallbackCompletableObserver? = null

    // Boolean lookup: active values first, then defaults; unknown values count as false.
    override fun check(key: String): Boolean? {
        // Null here is distinct from false for a key that has no value.
        val config = remoteConfig ?: return null
        val handler = config.parameterHandler
        val activeCache = handler.activeCache
        val activeValue: String? = ConfigGetParameterHandler.getStringFromCache(activeCache, key)
        val falsePattern = ConfigGetParameterHandler.FALSE_PATTERN
        val truePattern = ConfigGetParameterHandler.TRUE_PATTERN
        if (activeValue != null) {
            if (truePattern.matcher(activeValue).matches()) {
                // Listeners are notified only when an active value decides the result; an answer
                // taken from defaults notifies no one.
                handler.notifyListeners(ConfigGetParameterHandler.getConfigs(activeCache), key)
                return true
            }
            if (falsePattern.matcher(activeValue).matches()) {
                handler.notifyListeners(ConfigGetParameterHandler.getConfigs(activeCache), key)
                return false
            }
        }
        // Reached when the key has no active value or its active value matches neither pattern, so
        // an active "maybe" falls through to the default.
        val defaultValue: String? = ConfigGetParameterHandler.getStringFromCache(handler.defaultsCache, key)
        if (defaultValue == null) {
            Log.w(
                "FirebaseRemoteConfig",
                String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key)
            )
            return false
        }
        if (truePattern.matcher(defaultValue).matches()) {
            return true
        }
        // A default matching neither pattern is logged and still yields false.
        if (!falsePattern.matcher(defaultValue).matches()) {
            Log.w(
                "FirebaseRemoteConfig",
                String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key)
            )
        }
        return false
    }

    override val value: Completable get() {
        return configCache?.let { cache ->
            val unit: TimeUnit? = TimeUnit.SECONDS
            val scheduler: Scheduler? = Schedulers.computation()
            if (unit == null) {
                throw NullPointerException("unit is null")
            }
            if (scheduler == null) {
                throw NullPointerException("scheduler is null")
            }
            // Each access builds a new wrapper over the same cache, using seconds on the
            // computation scheduler.
            TimedCompletable(cache, unit, scheduler)
        } ?: CompletableError(IllegalStateException("Remote config is not initialized"))
    }

    companion object {
        @JvmField
        val SETTINGS: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(
            FirebaseRemoteConfigSettings.Builder().apply {
                // 12 hours is 43200 seconds.
                setFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
            }
        )
    }
}
