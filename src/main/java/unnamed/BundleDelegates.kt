package unnamed

/** The fragment-state property delegates, by the name the contacts screen uses for them. */
object BundleDelegates {
    class BundleProperty<T> : unnamed.BundleProperty<T>()
}
