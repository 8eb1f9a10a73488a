package unnamed

/**
 * Implemented by a parent fragment that shows an appointment survey; AppointmentSurveyFragment
 * calls unselectSurvey when the answers are sent, before it opens the recall screen.
 */
interface AppointmentSurveyListener {
    fun unselectSurvey()
}
