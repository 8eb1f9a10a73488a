package unnamed

import io.reactivex.Observable

abstract class BaseObservableSource : ViewStateStore {
  /**
   * Never null: a missing value falls back to AuthTokens2.EMPTY.
   */
  override fun get(): AuthTokens2 = getValue() ?: AuthTokens2.EMPTY

  abstract fun getValue(): AuthTokens2?

  override val preferences: ObservableValue<AuthTokens2> get() = ObservableValue { get() }

  /**
   * Each read calls createSource again and wraps the new Observable.
   */
  override val navigator: FlatMapMaybeValue<TypedRxAdapter> get() = FlatMapMaybeValue(createSource()) { it }

  override val session: ChatCompletable get() = ChatCompletable(this::refresh)

  abstract fun createSource(): Observable<TypedRxAdapter>

  abstract fun refresh()
}
