package unnamed

import renrerel.kotlin.datetime.model.DateModel

/**
 * What the add-med-card form collected: the main EHR's name, id and phone, the email, then the
 * typed name, surname, patronymic and birth date.
 */
class AddMedCardData(
    val name: String,
    val id: Long,
    val phone: String,
    val email: String,
    val title: String,
    val buttonText: String,
    val emptyText: String,
    val date: DateModel
)
