/*
 * Fixed set of ten medical specialties, each a singleton object with a Russian display title;
 * because the class is sealed, a when over Specialty can be exhaustive.
 */
package unnamed

sealed class Specialty(val title: String) {

    object Rheumatologist: Specialty("Ревматолог")
    object Pulmonologist: Specialty("Пульмонолог")
    object Endocrinologist: Specialty("Эндокринолог")
    object Otolaryngologist: Specialty("ЛОР")
    object Neurologist: Specialty("Невролог")
    object Cardiologist: Specialty("Кардиолог")
    object Gastroenterologist: Specialty("Гастроэнтеролог")
    object Dermatologist: Specialty("Дерматолог")
    object Gynecologist: Specialty("Гинеколог")
    object Psychotherapist: Specialty("Психотерапевт")
}
