/*
 * Holds a debug level and the names of two coroutine classes. Suppress allows the reference to the
 * internal BaseContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object DebugNames {
    const val DEBUG_LEVEL: Int = 0
    
    // fall back to the known class names when reflection is not available
    private val baseContinuationName: String = try {
        BaseContinuationImpl::class.java.canonicalName
    }
    catch (th: Throwable) {
        "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
    }
    
    /**
     * If the class can't be loaded, any Throwable falls back to the literal name.
     */
    private val stackTraceRecoveryName: String = try {
        Class.forName("kotlinx.coroutines.internal.StackTraceRecoveryKt").canonicalName
    }
    catch (th: Throwable) {
        "kotlinx.coroutines.internal.StackTraceRecoveryKt"
    }
}
