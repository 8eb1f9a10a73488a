package unnamed

/**
 * An interface that passes [SurveyEvent.Submitted] as a result
 */
fun interface ResultListener {
    /**
     * Receives the submitted event. With a single method it can be a lambda.
     */
    fun onResult(event: SurveyEvent.Submitted)
}
