package unnamed

/**
 * Posted by SessionLifecycleCallbacks (kind 2) when the app returns after 30 s or more: it collapses the
 * activity. Kind 2 is the only one any caller uses.
 */
class ExpandableCheckRunnable(private val kind: Int, private val expandable: Expandable) : Runnable {
    override fun run() = expandable.collapse()
}
