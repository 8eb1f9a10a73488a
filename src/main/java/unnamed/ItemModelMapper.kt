/*
 * Copies the fields of an OptionalQueryParams into a QuestionAnswerRequest, each into a slot with
 * a different name.
 */
package unnamed

object ItemModelMapper {

    fun toDisplayModel(model: OptionalQueryParams): QuestionAnswerRequest {
        // A null count leaves singleselectValues null rather than producing a wrapped value.
        return QuestionAnswerRequest(
            questionId = model.toDate,
            textValues = model.comment,
            intValues = model.fromDate,
            checkboxValues = model.isCompleted,
            toggleValues = model.isArchived,
            multiselectValues = model.items,
            buttonValues = model.isDeleted,
            singleselectValues = model.count?.toInt()?.singletonListOf()
        )
    }
}
