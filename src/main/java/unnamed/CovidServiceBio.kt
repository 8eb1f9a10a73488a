package unnamed

/**
 * An item of a found survey result (SurveyResult.Success.result); no caller reads a member of it.
 */
class CovidServiceBio
