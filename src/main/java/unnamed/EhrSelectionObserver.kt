/*
 * Subscribes once to a filtered stream of EHR ids on a provided scheduler and exposes the results
 * as LiveData from a state holder. The first transform call builds the subscription and registers
 * this object as a closeable on the view model, so the subscription is disposed with the model.
 * Later calls skip setup and return the same LiveData. Calling close disposes the observer and
 * clears it, so a later transform subscribes again.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.observers.LambdaObserver
import java.io.Closeable
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

class EhrSelectionObserver(
  private val source: EhrIdSource,
  private val schedulers: AppointmentSourceProvider
) : Transformer4, Closeable {

  @get:JvmName("getSelectedEhrId")
  @set:JvmName("setSelectedEhrId")
  var selectedEhrId: EhrId? = null
  /**
   * Non-null only while subscribed; it is also the guard that stops transform from subscribing
   * twice.
   */
  private var observer: LambdaObserver<Any>? = null
  @JvmField
  val resultHolder: StateHolder<EhrState?> = StateHolder(null)

  override fun transform(target: DisposableViewModel): LiveData<EhrState?> {
    if (this.observer == null) {
      val source = this.source.observeEhrIds()
      val consumer1 = ObservableFilter(source, EhrIdFilter())
        .subscribeOn(this.schedulers.referralSource)
      val onNext = DispatchingConsumer(2, this)
      val onError = ErrorConsumer(0)
      val createdObserver = LambdaObserver<Any>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
      consumer1.subscribe(createdObserver)
      this.observer = createdObserver
      target.addCloseable(this)
    }
    return this.resultHolder.liveData
  }

  override fun close() {
    val subscription = this.observer
    if (subscription != null) {
      DisposableHelper.dispose(subscription)
    }
    // Cleared so that the next transform call builds a fresh subscription.
    this.observer = null
  }

}
