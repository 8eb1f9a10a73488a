package unnamed

/**
 * Force-load use case of the vaccination screen: holds the vaccination gateway whose selectMessage
 * requests the vaccinations of a given EHR again (ModelHolder7 holds the same gateway for observing).
 */
class VaccinationInteractor(val data: ChatMessageListener)
