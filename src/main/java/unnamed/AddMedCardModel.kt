/*
 * Plain value type holding a requester's name, email and phone, an ehrId, and a child's full name
 * and birthday.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

data class AddMedCardModel(
    val fullName: String,
    val ehrId: Long,
    val email: String,
    val phone: String,
    val childSurname: String,
    val childName: String,
    val childPatronymic: String,
    val childBirthday: DateModel
)
