package unnamed

/**
 * Link between a child job and its parent.
 */
public interface ChildCancellationParent : JobHandle {
    /**
     * Called when a child was cancelled with the given [cause].
     */
    abstract fun onChildCancelled(cause: Throwable): Boolean

    /**
     * The parent of this child.
     */
    abstract val parent: CoroutineKeys?
}
