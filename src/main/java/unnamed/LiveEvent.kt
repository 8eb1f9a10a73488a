package unnamed

/** A live data that delivers each value once (SingleLiveEvent). */
typealias LiveEvent<T> = SingleLiveEvent<T>
