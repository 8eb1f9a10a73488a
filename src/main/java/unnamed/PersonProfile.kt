package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter
import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter

/**
 * Every field is nullable because any JSON key may be missing. Birthday is parsed by
 * EhrBirthDateTypeAdapter.
 */
class PersonProfile(
        @field:SerializedName("name")
        private val name: String?,
        @field:SerializedName("surname")
        private val surname: String?,
        @field:SerializedName("patronymic")
        private val patronymic: String?,
        @field:SerializedName("email")
        private val email: String?,
        @field:SerializedName("phone")
        private val phone: String?,
        @field:SerializedName("birthday")
        @field:JsonAdapter(EhrBirthDateTypeAdapter::class)
        private val birthday: Date?)
