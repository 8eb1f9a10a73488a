package unnamed

import io.reactivex.Observable

/**
 * The receiving side of the survey event bus (SurveyEventBus): MedicalResultEventDelegate observes its events.
 */
interface ItemProvider {
    fun item(): Observable<SurveyEvent>
}
