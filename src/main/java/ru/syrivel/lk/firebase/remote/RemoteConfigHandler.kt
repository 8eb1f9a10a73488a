package ru.syrivel.lk.firebase.remote

import android.util.Log
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.operators.completable.CompletableCache
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import unnamed.ValueHolder7
import io.reactivex.internal.operators.completable.CompletableError
import unnamed.ParameterHandler
import unnamed.RemoteConfig
import unnamed.RemoteConfigProvider
import unnamed.RemoteConfigSettings
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler
import unnamed.TimedCompletable

internal class RemoteConfigHandler : ValueHolder7, RemoteConfigProvider {
    @JvmField
    var remoteConfig: RemoteConfig? = null
    @JvmField
    var configCache: CompletableCache? = null
    @JvmField
    var completionObserver: CallbackCompletableObserver? = null

    // Boolean lookup: active values first, then defaults; unknown values count as false.
    override fun check(key: String): Boolean? {
        // A missing config yields null rather than false, so callers can tell "not initialized"
        // apart from "flag off".
        val config = remoteConfig ?: return null
        val handler = config.parameterHandler
        val activeCache = handler.activeCache
        val activeValue: String? = ParameterHandler.getStringFromCache(activeCache, key)
        val falsePattern = ParameterHandler.FALSE_PATTERN
        val truePattern = ParameterHandler.TRUE_PATTERN
        // An active value matching neither pattern is not rejected; lookup falls through to the
        // defaults.
        if (activeValue != null) {
            if (truePattern.matcher(activeValue).matches()) {
                // Listeners are notified only when an active value is used; answers from defaults
                // never notify.
                handler.notifyListeners(ParameterHandler.getConfigs(activeCache), key)
                return true
            }
            if (falsePattern.matcher(activeValue).matches()) {
                handler.notifyListeners(ParameterHandler.getConfigs(activeCache), key)
                return false
            }
        }
        val defaultValue: String? = ParameterHandler.getStringFromCache(handler.defaultsCache, key)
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
        // A default that is neither true nor false still returns false, but logs the same warning
        // as a missing key.
        if (!falsePattern.matcher(defaultValue).matches()) {
            Log.w(
                "FirebaseRemoteConfig",
                String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key)
            )
        }
        return false
    }

    override val value: Completable get() {
        // Without a cache this returns an error Completable instead of throwing, so the failure
        // reaches the subscriber.
        return configCache?.let { cache ->
            val unit: TimeUnit? = TimeUnit.SECONDS
            val scheduler: Scheduler? = Schedulers.computation()
            if (unit == null) {
                throw NullPointerException("unit is null")
            }
            if (scheduler == null) {
                throw NullPointerException("scheduler is null")
            }
            TimedCompletable(cache, unit, scheduler)
        } ?: CompletableError(IllegalStateException("Remote config is not initialized"))
    }

    companion object {
        @JvmField
        val SETTINGS: RemoteConfigSettings = RemoteConfigSettings(
            RemoteConfigSettings.Builder().apply {
                // Twelve hours gives a minimum fetch interval of 43200 seconds.
                setFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
            }
        )
    }
}
