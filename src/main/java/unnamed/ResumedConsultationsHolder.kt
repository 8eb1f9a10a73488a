package unnamed

/**
 * Only sessionService may be null; the other two dependencies are required.
 */
class ResumedConsultationsHolder(
  val sessionService: SessionService?,
  val isResumedSessionUseCases: Dispatcher,
  val getTelemedAllConsultationsResumed: ModelHolder9
) : DisposableViewModel()
