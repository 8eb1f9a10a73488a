package unnamed

import io.reactivex.Maybe
import io.reactivex.Observable

abstract class BaseFlatMapMaybeSource : ReviewSource {

    override fun createSource(): Observable<CounterState> {
        // Each call builds a new source; each emitted list gives its first row, an empty one nothing.
        val source = createFlatMapSource()
        return source.flatMapMaybe { if (it.isEmpty()) Maybe.empty() else Maybe.just(it[0]) }
    }

    abstract fun createFlatMapSource(): Observable<List<CounterState>>

    abstract fun consume(state: CounterState)
}
