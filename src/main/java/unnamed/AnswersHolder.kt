package unnamed

/**
 * The post-covid test's answers (AnswerStorage): the points groups the user ticked, and the result they give.
 * PostcovidStepsViewModel hands its answers on to it.
 */
interface AnswersHolder {

    fun addAnswer(answer: PointsGroup)

    fun removeAnswer(answer: PointsGroup)

    fun hasAnswer(answer: PointsGroup): Boolean

    fun clear()

    fun calculateResult(): PostcovidResult
}
