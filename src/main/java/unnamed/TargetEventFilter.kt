package unnamed

// Moved unchanged out of FragmentUtilsKt.kt: nothing in the tree uses it, and the types it names are missing.
/**
 * Passes TargetEvent instances, including subclasses.
 */
object TargetEventFilter : Condition<ScreenEvent> {
    override fun test(event: ScreenEvent): Boolean = event is TargetEvent
}
