/*
 * Request body holding a person's name parts, contacts, birthday and an SMS code. Each field is
 * written under its JsonKey name, and birthday goes through EhrBirthDateTypeAdapter instead of
 * plain Date handling.
 */
package unnamed

import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter

class PersonalDataRequest(
        @JsonKey("name") private val name: String,
        @JsonKey("surname") private val surname: String,
        @JsonKey("patronymic") private val patronymic: String,
        @JsonKey("email") private val email: String,
        @JsonKey("phone") private val phone: String,
        @JsonKey("birthday") @UseTypeAdapter(EhrBirthDateTypeAdapter::class) private val birthday: Date,
        @JsonKey("smsCode") private val smsCode: Int
)
