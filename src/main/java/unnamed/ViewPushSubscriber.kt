package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.syrivel.lk.push.handlers.ViewPushHandler

class ViewPushSubscriber(
  private val schedulers: SchedulerProvider,
  private val interactor: IsUserAuthorizedUseCase,
  router: PushMessageParser,
  private val pushHandler: ViewPushHandler,
  private val logger: Logger
) {
  /**
   * Null until a subscription is stored here.
   */
  private var observer: ConsumerSingleObserver<*>? = null

  /**
   * Kept as the MessageParser supertype.
   */
  private val router: MessageParser = router
}
