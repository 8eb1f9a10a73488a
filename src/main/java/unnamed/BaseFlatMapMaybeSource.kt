package unnamed

import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe

abstract class BaseFlatMapMaybeSource : ReviewSource {

    override fun createSource(): FlatMapSourceWrapper2 {
        // Each call builds a new source and a counter that starts at zero.
        val source = createFlatMapSource()
        val consumer = FlatMapCounter(0)
        return FlatMapSourceWrapper2(source, consumer)
    }

    abstract fun createFlatMapSource(): ObservableFlatMapMaybe<*, *>

    abstract fun consume(state: CounterState)
}
