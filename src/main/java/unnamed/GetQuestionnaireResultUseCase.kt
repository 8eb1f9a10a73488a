package unnamed

/**
 * Use case of the questionnaire result screen; its repository loads one result by id.
 */
class GetQuestionnaireResultUseCase(val repository: Loader)
