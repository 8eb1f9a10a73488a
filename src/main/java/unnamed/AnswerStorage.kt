package unnamed

import unnamed.PostcovidResult as AnswerResult

class AnswerStorage : AnswersHolder {
	private val answers = mutableMapOf<String, PointsGroup>()

	companion object {
		// если не определены баллы ни по одной группе - результат по умолчанию - посетить семейного врача
		@JvmField
		val familyDoctorSpecialties = listOf("Семейный врач (врач общей практики)")
	}

	override fun addAnswer(answer: PointsGroup) {
		// Keyed by group name, so saving a group whose name is already stored replaces the earlier
		// answer.
		answers[answer.name] = answer
	}

	override fun removeAnswer(answer: PointsGroup) {
		answers.remove(answer.name)
	}

	override fun hasAnswer(answer: PointsGroup): Boolean {
		return answers.containsKey(answer.name)
	}

	override fun clear() {
		answers.clear()
	}

	override fun calculateResult(): AnswerResult {
		val points: MutableMap<Specialty, Int> = mutableMapOf()
		var needsDoctor = false
		var needsControl = false
		// Points for the same specialty are summed across all groups. An IncorrectNumberGroup
		// anywhere takes precedence over a NotFoundGroup.
		answers.values
				.forEach { pointsGroup ->
					if (!needsDoctor) needsDoctor = pointsGroup is PointsGroup.IncorrectNumberGroup
					if (!needsControl) needsControl = pointsGroup is PointsGroup.NotFoundGroup
					pointsGroup.points.forEach { entry ->
						points[entry.key] = (points[entry.key] ?: 0) + entry.value
					}
				}
		return when {
			// Нужно обратиться к врачу -- возвращаем список профилей (без баллов)
			needsDoctor -> {
				// Only specialties totalling at least 3 are kept. For example, 2 + 1 from two
				// groups gives 3 and is listed. If none qualify, the family doctor list is used.
				val specialties = points
						.filter { it.value >= 3 }
						.map { it.key.title }

				AnswerResult.NeedsDoctor(specialties.ifEmpty { familyDoctorSpecialties })
			}
			// Нужно пройти контроль
			needsControl -> AnswerResult.NeedsControl
			// Ничего не нужно
			else -> AnswerResult.Ok
		}
	}
}
