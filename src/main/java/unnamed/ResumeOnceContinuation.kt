/*
 * Continuation whose completion path races on an atomic decision flag. A result arriving while
 * undecided only marks it resumed; after suspension it resumes the intercepted continuation; any
 * other state throws.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class ResumeOnceContinuation<T> : ContinuationBase<T>() {

    @Volatile
    private var _decision: Int = UNDECIDED

    override fun onCompleted(state: Any?) {
        resumeWith2(state)
    }

    override fun resumeWith2(value: Any?) {
        // A failed compare-and-set retries the loop, so a concurrent change to SUSPENDED is
        // handled on the next pass.
        while (true) { // lock-free loop on decision
            val decision = _decision
            when (decision) {
                UNDECIDED -> if (DECISION_UPDATER.compareAndSet(this, UNDECIDED, RESUMED)) return
                SUSPENDED -> return ResumeHelper.resume(
                    intercepted(null),
                    if (value is ThrowableResult) ResultUnwrapper.unwrap(value.cause) else value,
                    null
                )
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    companion object {
        private const val UNDECIDED = 0
        private const val SUSPENDED = 1
        private const val RESUMED = 2

        /**
         * The updater is bound to _decision by name, so that field must stay a volatile Int with
         * this exact name.
         */
        @JvmField
        val DECISION_UPDATER: AtomicIntegerFieldUpdater<ResumeOnceContinuation<*>> =
            AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation::class.java, "_decision")
    }
}
