package unnamed

import java.lang.reflect.Method
import java.util.concurrent.ScheduledThreadPoolExecutor

// Looked up reflectively; null when the method is not available.
@JvmField
val removeOnCancelMethod: Method? = runCatching {
    // Any lookup failure, not only absence, is swallowed by runCatching.
    ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType)
}.getOrNull()
