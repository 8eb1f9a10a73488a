/*
 * Holds a person's name parts, email, phone and birthday as nullable JSON-mapped fields. Gson's
 * JsonAdapter annotation routes only the birthday through EhrBirthDateTypeAdapter to produce a
 * Date.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter

class PersonProfile(
        @field:JsonField("name")
        private val name: String?,
        @field:JsonField("surname")
        private val surname: String?,
        @field:JsonField("patronymic")
        private val patronymic: String?,
        @field:JsonField("email")
        private val email: String?,
        @field:JsonField("phone")
        private val phone: String?,
        @field:JsonField("birthday")
        @field:JsonAdapter(EhrBirthDateTypeAdapter::class)
        private val birthday: Date?)
