package unnamed

/**
 * isResumedSessionUseCases: a telemed link equal to the stored session id was entered before
 * (SessionCounterDelegate.countFor counts such an entry as a resumed consultation).
 */
class IsResumedSessionUseCase(private val prefs: CellViewState) : Dispatcher {

    override fun isResumed(link: String): Boolean = prefs.telemedSessionId == link
}
