package unnamed

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

abstract class BaseObservableSource : ViewStateStore {
  /**
   * Never null: a missing value falls back to AuthTokens2.EMPTY.
   */
  override fun get(): AuthTokens2 = getValue() ?: AuthTokens2.EMPTY

  abstract fun getValue(): AuthTokens2?

  override val preferences: Single<AuthTokens2> get() = Single.fromCallable { get() }

  /**
   * Each read calls createSource again; each emitted list gives its first row, an empty one nothing.
   */
  override val navigator: Observable<AuthTokens2>
    get() = createSource().flatMapMaybe { if (it.isEmpty()) Maybe.empty() else Maybe.just(it[0]) }

  override val session: Completable get() = Completable.fromAction(this::refresh)

  abstract fun createSource(): Observable<List<AuthTokens2>>

  abstract fun refresh()
}
