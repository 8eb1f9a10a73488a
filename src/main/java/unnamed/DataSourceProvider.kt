package unnamed

class DataSourceProvider(
    @JvmField val source: BooleanState
) : PrimarySecondaryPair {
    /**
     * Each read of primary or secondary builds a new instance.
     */
    override val primary: Isp<*>
        get() = Isp { b ->
            source.take(0)
                .subscribe(b::onSuccess, b::onError)
        }
    override val secondary: MutableLiveData
        get() = MutableLiveData { b ->
            source.resolveType(b.value)
        }
}
