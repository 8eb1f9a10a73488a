package unnamed

interface CollectableFlow<T: Any?> {
    /**
     * The collector type is contravariant, so a collector for any supertype of T is accepted.
     */
    suspend fun collect(collector: qq2CtkKnCsE2kj03iAGdd7p3dg9<in T>)
}
