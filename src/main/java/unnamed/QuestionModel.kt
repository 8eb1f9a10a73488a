/*
 * Question with answer choices; the three-argument constructor gives an empty, not null, subtitle.
 */
package unnamed

class QuestionModel(
	val questionId: Int,
	val title: String,
	val subtitle: String?,
	val answers: List<CodeLabelPair>
) {

	constructor(questionId: Int, title: String, answers: List<CodeLabelPair>): this(questionId, title, "", answers)

}
