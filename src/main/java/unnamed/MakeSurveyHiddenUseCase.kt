package unnamed

/**
 * Hides the chat's satisfaction survey on the server (the repository's loadById sends the hide request).
 */
class MakeSurveyHiddenUseCase(val repository: PatientLoader)
