package unnamed

/**
 * All three dependencies are required.
 */
class ResumedConsultationsHolder(
  val sessionService: SessionService,
  val isResumedSessionUseCases: Dispatcher,
  val getTelemedAllConsultationsResumed: ModelHolder9
) : DisposableViewModel()
