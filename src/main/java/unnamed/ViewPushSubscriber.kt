package unnamed

import android.os.Bundle
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.functions.Consumer
import ru.syrivel.lk.push.handlers.ViewPushHandler
import timber.log.Timber

class ViewPushSubscriber(
  private val schedulers: SchedulerProvider,
  private val interactor: IsUserAuthorizedUseCase,
  router: PushMessageParser,
  @JvmField val pushHandler: ViewPushHandler,
  @JvmField val logger: Logger
) {
  /**
   * Null until a subscription is stored here.
   */
  private var observer: ConsumerSingleObserver<*>? = null

  /**
   * Kept as the MessageParser supertype.
   */
  @JvmField val router: MessageParser = router

  /**
   * MainActivity hands over the extras of each intent it gets: once the user is known to be signed in, a push
   * that was opened is logged and handed to the push handler (PushDataHandler).
   */
  fun handlePushData(extras: Bundle) {
    val observer = ConsumerSingleObserver<Boolean>(PushDataHandler(this, extras)::accept, Consumer<Throwable>(Timber::e))
    interactor.execute().subscribeOn(schedulers.io()).subscribe(observer)
    this.observer = observer
  }
}
