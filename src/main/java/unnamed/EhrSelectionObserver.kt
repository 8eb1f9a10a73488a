package unnamed

import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.LambdaObserver
import java.io.Closeable
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

internal class EhrSelectionObserver(
  private val source: EhrIdSource,
  private val schedulers: AppointmentSourceProvider
) : Transformer4, Closeable {

  var selectedEhrId: EhrId? = null
  private var observer: LambdaObserver<Any>? = null
  val resultHolder: StateHolder<EhrState?> = StateHolder(null)

  override fun transform(target: BaseViewModel): StateStream<*> {
    // Subscribes only on the first call; later calls return the same stream without resubscribing.
    if (this.observer == null) {
      val source = this.source.observeEhrIds()
      val consumer1 = EhrCombiner(source, ResultMapper())
        .subscribeOn(this.schedulers.referralSource)
      val onNext = DispatchingConsumer(2, this)
      val onError = ErrorConsumer(0)
      val createdObserver = LambdaObserver(onNext, onError)
      consumer1.subscribe(createdObserver)
      this.observer = createdObserver
      // Registers itself with the target so close() can dispose the subscription later.
      target.addCloseable(this)
    }
    return this.resultHolder.stream as StateStream<*>
  }

  override fun close() {
    val subscription = this.observer
    if (subscription != null) {
      DisposableHelper.EfcVhBKTa1o48OMCgwn4(subscription)
    }
    // Clearing the observer lets a later transform() call subscribe again.
    this.observer = null
  }

}
