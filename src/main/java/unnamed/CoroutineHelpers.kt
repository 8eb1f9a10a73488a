/*
 * Collects static coroutine and platform helpers, and also maps an Optional feedback model into a
 * Result3. Exception handling first tries a handler element found in the coroutine context, and
 * otherwise passes the exception to a kotlinx.coroutines call. isInstantApp stores its answer in
 * two shared fields and holds the object's lock while it reads and writes them.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext

object CoroutineHelpers : Mapper<Optional<FeedbackModel>, Result3<FeedbackModel>> {

    @JvmField
    var cachedContext: Context? = null

    @JvmField
    var cachedIsInstantApp: Boolean? = null

    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        try {
            val handler = context[ExceptionHandlerElement.Key]
            if (handler != null) {
                handler.handleException(context, exception)
                return
            }
        } catch (e: Throwable) {
            // If the handler itself threw, the original exception is kept as a suppressed cause
            // inside a wrapper. This is skipped when the handler simply rethrew that same
            // instance.
            var reported = exception
            if (exception !== e) {
                val wrapper = RuntimeException("Exception while trying to handle coroutine exception", e)
                wrapper.addSuppressedSafely(exception)
                reported = wrapper
            }
            kotlinx.coroutines.J44KRH0nZ2CA768UcJxQf.iWxGtQnFK3Ejj4XQu0(context, reported)
            return
        }
        kotlinx.coroutines.J44KRH0nZ2CA768UcJxQf.iWxGtQnFK3Ejj4XQu0(context, exception)
    }

    @JvmStatic
    fun Throwable.addSuppressedSafely(exception: Throwable) {
        // A throwable is never added as suppressed to itself.
        if (this !== exception) {
            SuppressedExceptions.implementation.addSuppressed(this, exception)
        }
    }

    // The result is cached for the last seen application context.
    @JvmStatic
    @Synchronized
    fun isInstantApp(context: Context): Boolean {
        val applicationContext = context.applicationContext
        val lastContext = cachedContext
        if (lastContext != null) {
            val isInstant = cachedIsInstantApp
            if (isInstant != null && lastContext === applicationContext) {
                return isInstant
            }
        }
        // The cached value is cleared before recomputing. If the lookup below throws, the old
        // context is then left paired with null, and the next call recomputes instead of returning
        // a stale answer.
        cachedIsInstantApp = null
        if (ApiLevels.isAtLeastO()) {
            cachedIsInstantApp = applicationContext.packageManager.isInstantApp
        } else {
            // Before API level O, the instant-app answer is true exactly when the
            // InstantAppsRuntime class can be loaded.
            try {
                context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                cachedIsInstantApp = true
            } catch (e: ClassNotFoundException) {
                cachedIsInstantApp = false
            }
        }
        cachedContext = applicationContext
        return cachedIsInstantApp!!
    }

    /**
     * A fresh SimpleJob is added only when the context has no JobElement. A context that already
     * carries a job is used unchanged.
     */
    @JvmStatic
    fun createScope(context: CoroutineContext): ScopeWithContext =
        ScopeWithContext(if (context[JobElement.Key] == null) context.plus(SimpleJob(null)) else context)

    @JvmStatic
    fun CheckedTarget.checkReceiver() {
        ReceiverChecks.check("<this>", this, true)
    }

    /**
     * Identical references, including two nulls, give true. A null first with a non-null second
     * gives false. Otherwise first.equals(second) decides.
     */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean {
        var equal = true
        if (first !== second) {
            if (first != null) {
                if (!first.equals(second)) {
                    return false
                }
            } else {
                equal = false
            }
        }
        return equal
    }

    override fun apply(optional: Optional<FeedbackModel>): Result3<FeedbackModel> {
        return if (!optional.hasValue()) ResultErrors.failure("Optional value is null")
        else Result3.success(optional.value as FeedbackModel)
    }
}
