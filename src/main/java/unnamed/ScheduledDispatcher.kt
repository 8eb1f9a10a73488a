/*
 * An abstract dispatcher that exposes a thread and forwards delayed resume tasks to a fixed
 * delegate.
 */
package unnamed

abstract class ScheduledDispatcher : MWuoe5IG5sxuqnd0CktuTy4K() {
    abstract val thread: Thread

    open fun scheduleResume(timeMillis: Long, task: kotlinx.coroutines.V4hbTMcyoa.S0pL2XZBZA4) {
        kotlinx.coroutines.SkGhdaWEKaWfcqtwESGtUicNna.tG729vWdF7pjNCuHR4pFiPAEjy.MXqVCdwUnqaa2k9uwvwKVzBYgzn(timeMillis, task)
    }
}
