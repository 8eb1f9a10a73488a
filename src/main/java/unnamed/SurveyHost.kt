/*
 * Groups the survey service and its related collaborators into one object that declares no
 * behaviour of its own.
 */
package unnamed

import ru.syrivel.lk.data.survey.api.service.SurveyApiService

class SurveyHost constructor(
    val navigator: ViewStateStore,
    val surveyService: SurveyApiService,
    val helper: SurveyLoader,
    val repository: ErrorMessageHandler,
    val store: IsUserAuthorizedUseCase
)
