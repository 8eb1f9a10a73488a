package unnamed

/**
 * All callbacks are empty, so every lifecycle event is dropped.
 */
class NoOpLifecycleListener(val listener: Marker8) : Callbacks {
    override fun onError() {}
    override fun onSuccess() {}
    override fun onCancel() {}
    override fun onRetry() {}
    override fun clear() {}
}
